/*
 * Runs one polling coroutine on the main dispatcher for as long as the service lives. Each start
 * command may first reset the poll or report a delivered popup, then starts polling if no poll is
 * active. The poll waits, asks the interactor for a popup, hands it to PopupStarter when the app
 * is in front, and takes its next wait from the stored refresh timeout. In-process callers can
 * bind and reach the service through LocalBinder, and onDestroy cancels the scope and with it the
 * poll.
 */
package belrevia.feature.popups.impl

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import belrevia.core.network.api.core.ApiResult
import belrevia.feature.activity_manager.api.domain.ActivityLifecycleProcessing
import belrevia.feature.popups.api.domain.PopupStarter
import belrevia.feature.popups.impl.di.PopupsFeatureComponentHolder
import belrevia.feature.popups.impl.domain.PopupsInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Asks the server for popups while it runs, as often as the server allows, and shows each one
 * over the screen in front.
 */
class PopupsService : Service() {

    lateinit var interactor: PopupsInteractor

    lateinit var popupStarter: PopupStarter

    lateinit var lifecycleProcessing: ActivityLifecycleProcessing

    /**
     * SupervisorJob keeps one failed child from cancelling the scope. Main means poll and
     * showPopup run on the UI thread, so the network call must switch threads itself, as
     * PopupsRepositoryImpl.getPopup does with withContext.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * The running poll, or null. Only onStartCommand sets it, and that runs on the main thread, so
     * no locking is needed.
     */
    private var polling: Job? = null

    private val binder = LocalBinder()

    inner class LocalBinder : Binder() {
        fun getService(): PopupsService = this@PopupsService
    }

    override fun onCreate() {
        super.onCreate()
        PopupsFeatureComponentHolder.getComponent().injectPopupsService(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.getStringExtra(ACTION)) {
            ACTION_REFRESH -> {
                // Refresh drops the current poll so that the check below starts a fresh one, which
                // begins again with the stored wait.
                polling?.cancel()
                polling = null
            }
            ACTION_DELIVERY -> {
                // Delivery reports a popup a screen was opened with. An absent or non-positive id
                // (default 0) is ignored, and an absent design id is sent as 0.
                val popupId = intent.getLongExtra(POPUP_ID, 0)
                if (popupId > 0) interactor.markPopupAsDelivered(popupId, intent.getIntExtra(DESIGN_ID, 0))
            }
        }
        // Starts a poll when none exists or the last one was cancelled or ended, so repeated start
        // commands never stack polls.
        if (polling?.isActive != true) {
            polling = scope.launch { poll() }
        }
        // START_STICKY has the system recreate a killed service and call this with a null intent,
        // which only restarts polling.
        return START_STICKY
    }

    private suspend fun CoroutineScope.poll() {
        // The first wait is the stored timeout with no lower bound, so a stored 0 polls at once.
        // Later waits are raised to REFRESH_INTERVAL.
        var wait = interactor.getTimeToShowPopup()
        // Cancellation stops the loop here, and delay also throws on cancellation, so a cancelled
        // poll ends even while it waits.
        while (isActive) {
            delay(wait)
            val result = interactor.getPopup()
            // An error or an empty answer shows nothing, and the loop still goes on to the next
            // wait.
            if (result is ApiResult.Success) {
                // PopupStarterImpl.showPopup checks the background state again. A popup that
                // arrives while the app is in the background is dropped, not kept for later.
                result.data?.let { popup ->
                    if (!lifecycleProcessing.isAppInBackground()) popupStarter.showPopup(popup)
                }
            }
            // The server's refresh timeout, but never more often than every REFRESH_INTERVAL.
            wait = maxOf(interactor.getTimeToShowPopup(), REFRESH_INTERVAL)
        }
    }

    /**
     * Binding hands back the same binder each time. It doesn't start polling; only onStartCommand
     * does.
     */
    override fun onBind(intent: Intent): IBinder = binder

    override fun onDestroy() {
        // Cancelling the scope ends the poll and any other child, and the scope can't launch again
        // afterwards.
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        /**
         * 180000 ms is three minutes. A server timeout of 60 s still waits 180 s, and one of 300 s
         * waits 300 s.
         */
        const val REFRESH_INTERVAL = 180_000L
        /**
         * These are the extra keys of start intents. PopupStarterImpl also puts POPUP_ID and
         * DESIGN_ID on the intents of paywall screens.
         */
        const val ACTION = "action"
        const val ACTION_REFRESH = "action_refresh"
        const val ACTION_DELIVERY = "action_delivery"
        const val POPUP_ID = "popup_id"
        const val DESIGN_ID = "design_id"
    }
}
