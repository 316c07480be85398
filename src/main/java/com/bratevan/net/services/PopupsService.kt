/*
 * Android Service that polls for popups and opens a trial-tariff screen over whichever activity is
 * in the foreground. onCreate injects the interactor and schedulers, so the injected fields are
 * ready before any start command arrives. onStartCommand starts a self-rescheduling fetch loop,
 * restarts that loop immediately on a refresh action, and reports delivery on a delivery action.
 * Each fetch result schedules the next fetch, which keeps the loop running until an error occurs
 * or the service is destroyed. START_STICKY asks the system to recreate the service after it is
 * killed.
 */
package com.bratevan.net.services

import android.app.Activity
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.util.Log
import com.bratevan.net.ActivityLifecycleProcessing_
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.business.main.popups.PopupsInteractor
import com.bratevan.net.models.entities.EntitiesWrapper
import com.bratevan.net.models.entities.main.popups.PopupItem
import com.bratevan.net.presentation.common.SchedulersProvider
import com.bratevan.net.presentation.main.popups.PopupView
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffActivity
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffPopupVariantTwoActivity
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Сервис для получения и показа всплывающих окон
 */
class PopupsService : Service() {

  @Inject
  lateinit var popupsInteractor: PopupsInteractor
  @Inject
  lateinit var schedulersProvider: SchedulersProvider

  /**
   * Current link of the polling chain. When this is null or disposed, the loop counts as not
   * running.
   */
  var disposable: Disposable? = null
  var markPopupAsShowedDisposable: Disposable? = null

  private val binder = LocalBinder()

  inner class LocalBinder : Binder() {
    fun getService(): PopupsService {
      return this@PopupsService
    }
  }

  override fun startService(service: Intent?): ComponentName? {
    Log.e(LOG_TAG, "startService")
    return super.startService(service)
  }

  override fun onCreate() {
    Log.e(LOG_TAG, "onCreate")
    super.onCreate()
    BrateVanApplication.getComponentsManager().popupsComponent.inject(this)
  }

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    // Starts the loop only when none is active, delayed by the stored interval. Repeated start
    // commands leave a running timer alone.
    if (disposable == null || disposable?.isDisposed == true) getPopup(popupsInteractor.getTimeToShowPopup())
    when (intent?.getStringExtra(ACTION)) {
      ACTION_REFRESH -> {
        // Cancels the pending timer, including one just started above. The immediate fetch then
        // replaces that timer instead of running alongside it.
        disposable?.dispose()
        getPopup()
      }
      ACTION_DELIVERY -> {
        val popupId = intent.getLongExtra(POPUP_ID, 0)
        // Ids of 0 or less are ignored, including the default 0 used when the extra is missing. A
        // missing design id is sent as 0.
        if (popupId > 0) markPopupAsShowed(popupId, intent.getIntExtra(DESIGN_ID, 0))
      }
    }
    return Service.START_STICKY
  }

  override fun onBind(intent: Intent): IBinder {
    return binder
  }

  /**
   * Waits time ms on RxJava's timer, then fetches on the UI scheduler. On success it shows the
   * popup and reschedules using the stored interval. On any other state it retries after
   * DEFAULT_REFRESH_TIMEOUT, which is 180 ms. An error only prints the stack trace and ends the
   * loop, because the disposed subscription lets the next start command begin a new loop.
   */
  private fun getPopup(time: Long = 0) {
    Log.e(LOG_TAG, "getPopup $time")
    disposable = Single.timer(time, TimeUnit.MILLISECONDS)
      .flatMap { popupsInteractor.getPopup() }
      .observeOn(schedulersProvider.ui())
      .subscribe(GetPopupSuccessConsumer@ {
        if (it.state == EntitiesWrapper.State.SUCCESS) {
          it.data?.let { data -> showPopup(data.popupItem) }
          getPopup(popupsInteractor.getTimeToShowPopup())
        } else {
          getPopup(DEFAULT_REFRESH_TIMEOUT)
        }
      }, { it.printStackTrace() })
  }

  private fun showPopup(popupItem: PopupItem?) {
    // A popup is dropped, not queued, unless an activity is in the foreground, that activity is
    // not already a PopupView, and the item is non-null.
    val isOnScreen = !ActivityLifecycleProcessing_.isBackgroundOrNoActivity()
    val currentActivity: Activity? = ActivityLifecycleProcessing_.getCurrentActivity()
    if (isOnScreen && currentActivity != null &&
        currentActivity !is PopupView && popupItem != null) {
      when (popupItem.popupType) {
        PopupItem.PopupType.TRIAL_TARIFF_DELAYED -> {
          // designId 2 selects the second layout, and any other value uses the default
          // trial-tariff screen.
          val intent = if (popupItem.designId == 2) {
            Intent(currentActivity, TrialTariffPopupVariantTwoActivity::class.java)
          } else {
            Intent(currentActivity, TrialTariffActivity::class.java)
          }
          // Android requires this flag when an activity is started from a non-activity context
          // such as a Service.
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          intent.putExtra(POPUP_ID, popupItem.id)
          startActivity(intent)
        }
        else -> {}
      }
    }
  }

  private fun markPopupAsShowed(popupId: Long, designId: Int) {
    // retry(10) resubscribes up to ten times on error, re-running the delivery call each time.
    // After the last failure the error is only printed.
    markPopupAsShowedDisposable = popupsInteractor.markPopupAsDelivered(popupId, designId)
      .observeOn(schedulersProvider.ui())
      .retry(10)
      .subscribe({ }, { it.printStackTrace() })
  }

  override fun onUnbind(intent: Intent?): Boolean {
    Log.e(LOG_TAG, "onUnbind")
    // Returning true makes the system call onRebind when clients bind again.
    return true
  }

  override fun onRebind(intent: Intent?) {
    Log.e(LOG_TAG, "onRebind")
    super.onRebind(intent)
  }

  override fun onDestroy() {
    Log.e(LOG_TAG, "onDestroy")
    // Disposing both subscriptions stops any pending timer or request from calling back into a
    // destroyed service.
    disposable?.dispose()
    markPopupAsShowedDisposable?.dispose()
    super.onDestroy()
  }

  companion object {

    val LOG_TAG: String = PopupsService::class.java.simpleName

    const val JOB_ID = 1000

    const val BROADCAST_FILTER_NAME = "PopupsService_ShowPopup"

    /**
     * Used by getPopup as milliseconds, so after a non-success result the next attempt waits 180
     * ms.
     */
    const val DEFAULT_REFRESH_TIMEOUT = 180L
    const val ACTION = "action"
    const val ACTION_START_IF_NOT_STARTED = "action_start_if_not_started"
    const val ACTION_REFRESH = "action_refresh"
    const val ACTION_DELIVERY = "action_delivery"
    const val POPUP_ID = "popup_id"
    const val DESIGN_ID = "design_id"
  }

}
