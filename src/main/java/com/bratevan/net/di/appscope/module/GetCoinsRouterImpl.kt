/*
 * Adapts the coin screen's navigation requests to a Cicerone Router: going back exits the current
 * screen, and each open call pushes a screen built by Screens.
 */
package com.bratevan.net.di.appscope.module

import com.github.terrakok.cicerone.Router
import com.bratevan.net.presentation.main.Screens
import belrevia.feature.inapp_billing.impl.presentation.coins.GetCoinsRouter

class GetCoinsRouterImpl : GetCoinsRouter {

    /**
     * Must be assigned before any method here runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var router: Router

    override fun navigateBack() {
        router.exit();
    }

    override fun openDailyRewards() {
        router.navigateTo(Screens.dailyRewardsScreen());
    }

    override fun openInviteFriends() {
        router.navigateTo(Screens.inviteFriendsScreen());
    }

    override fun openWheelOfFortune() {
        router.navigateTo(Screens.wheelOfFortuneScreen());
    }
}
