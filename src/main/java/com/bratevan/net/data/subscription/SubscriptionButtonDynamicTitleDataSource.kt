package com.bratevan.net.data.subscription

import android.content.Context
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.mvp.events.MainActivityEvent
import il.co.dateland.R
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import javax.inject.Inject

/**
 * The title of the drawer's subscription button: the trial offer while the member may take it,
 * the plain subscription otherwise. It changes when the member's data or subscription does.
 */
class SubscriptionButtonDynamicTitleDataSource @Inject constructor(private val context: Context) {

    private val titles = BehaviorSubject.createDefault(currentTitle())

    init {
        EventBus.getDefault().register(this)
    }

    fun getTitle(): String = titles.value ?: currentTitle()

    /** The current title, then each change. */
    fun observeTitle(): Observable<String> = titles.distinctUntilChanged()

    @Subscribe
    fun onMainEvent(event: MainActivityEvent) {
        when (event.eventMain) {
            MainActivityEvent.EventMain.UPDATE_USER,
            MainActivityEvent.EventMain.UPDATE_USER_WITHOUT_REQUEST,
            MainActivityEvent.EventMain.UPDATE_ABONEMENT -> titles.onNext(currentTitle())
            else -> Unit
        }
    }

    private fun currentTitle(): String = context.getString(
        if (BrateVanApplication.getUserCommand().isAvailableTrialTariff()) {
            R.string.common_buttons_buy_subscription_with_trial_tariff
        } else {
            R.string.common_buttons_buy_subscription
        }
    )
}
