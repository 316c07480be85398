package com.bratevan.net.presentation.main

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.bratevan.net.business.main.MainInteractor
import com.bratevan.net.mvp.common.RxUtils
import com.bratevan.net.mvp.events.MainActivityEvent
import com.bratevan.net.presentation.common.SchedulersProvider
import com.bratevan.net.rest.RestService
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The main host's presenter: the drawer's paid items, the start-up requests (advertising config,
 * push token, device info, an opened push) and the app-wide "update the main screen" events.
 */
@InjectViewState
class MainPresenter(
    private val mainInteractor: MainInteractor,
    private val schedulersProvider: SchedulersProvider,
) : MvpPresenter<MainView>() {

    private val restService: RestService = RestService.getInstance()
    private val disposables = CompositeDisposable()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        disposables.clear()
        super.onDestroy()
    }

    /**
     * The member's data or counters changed elsewhere (a purchase, a confirmed e-mail, a new
     * message): the drawer and the badges are shown again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMainEvent(event: MainActivityEvent) {
        when (event.eventMain) {
            MainActivityEvent.EventMain.UPDATE_USER,
            MainActivityEvent.EventMain.UPDATE_USER_WITHOUT_REQUEST -> viewState.onRefreshDrawer()
            MainActivityEvent.EventMain.UPDATE_ABONEMENT -> viewState.onSubscriptionChanged()
            MainActivityEvent.EventMain.UPDATE_COINS -> viewState.updateDrawerBalance()
            MainActivityEvent.EventMain.UPDATE_COUNTERS_WITHOUT_REQUEST -> viewState.updateBadges()
            else -> Unit
        }
    }

    /**
     * Once per start: the advertising configuration is loaded in the background (it retries by
     * itself) and the profile's advertising slots are filled.
     */
    fun onFirstResume() {
        mainInteractor.replenishProfileAdvertisingDataStore()
        disposables.add(
            mainInteractor.updateAdvertisingConfiguration()
                .subscribe({ }, { it.printStackTrace() })
        )
    }

    /**
     * A returning member (no new sign-in): the drawer and badges show the stored data at once.
     */
    fun onRestoreSession() {
        viewState.onRefreshDrawer()
        viewState.updateBadges()
    }

    /**
     * Tells the server which push the member opened; the interactor retries and never fails.
     */
    fun onPushOpened(pushId: Int) {
        disposables.add(
            mainInteractor.sendPushNotificationId(pushId)
                .observeOn(schedulersProvider.ui())
                .subscribe({ }, { it.printStackTrace() })
        )
    }

    fun onBuySubscriptionClick() {
        viewState.showBuySubscription()
    }

    fun onBalanceClick() {
        viewState.onInAppBilling()
    }

    fun onInviteFriendsClick() {
        viewState.showInviteFriends()
    }

    /**
     * Registers the push token of this device for the member; without a token there is nothing to
     * send.
     */
    fun sendPushToken(token: String?, platform: String) {
        if (token.isNullOrEmpty()) return
        RxUtils.wrapAsync(RxUtils.wrapRetrofitCallHide(restService.taskSaveDeviceHash(token, platform)))
            .subscribe({ }, { it.printStackTrace() })
    }

    /**
     * Sends this device's details with the member's session; the answer is not needed.
     */
    fun sendDeviceInfo(
        lastGuestId: String?,
        appVersion: String?,
        systemVersion: String?,
        language: String?,
        carrier: String?,
        pushToken: String?,
    ) {
        RxUtils.wrapAsync(
            RxUtils.wrapRetrofitCallHide(
                restService.taskUpdateMobileClientInfo(lastGuestId, appVersion, systemVersion, language, carrier, pushToken)
            )
        ).subscribe({ }, { it.printStackTrace() })
    }
}
