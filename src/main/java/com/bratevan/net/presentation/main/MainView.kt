package com.bratevan.net.presentation.main

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

/**
 * The main host as its presenter drives it: badges and the drawer, and the screens opened from the
 * drawer's paid items. Every command runs once; one given while no view is attached waits for the
 * next attach.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface MainView : MvpView {
    fun updateBadges()
    fun updateDrawerBalance()
    fun showBuySubscription()
    fun onInAppBilling()
    fun showInviteFriends()
    fun showBottomTariff()
    fun onRefreshDrawer()
    fun onSubscriptionChanged()
    fun onBackStackCleared()
}
