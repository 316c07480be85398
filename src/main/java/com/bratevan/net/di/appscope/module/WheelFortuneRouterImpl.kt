/*
 * Maps the wheel of fortune feature's navigation requests onto the app's Cicerone router and
 * screen factories.
 */
package com.bratevan.net.di.appscope.module

import com.github.terrakok.cicerone.Router
import com.bratevan.net.presentation.main.Screens
import com.bratevan.net.presentation.main.coinsScreen

import belrevia.core.utils.presentation.common.privilege_carousel.PrivilegeCarouselItem
import belrevia.feature.daily_reward.api.domain.wheel_of_fortune.WheelFortuneRouter

class WheelFortuneRouterImpl(private val router: Router) : WheelFortuneRouter {

    /**
     * Leaves the current screen through exit instead of pushing a new one.
     */
    override fun openWheel() {
        router.exit()
    }

    override fun openWheelResult() {
        // Passes the CoinsPlayGames carousel item to the coins screen factory.
        router.navigateTo(Screens.coinsScreen(PrivilegeCarouselItem.CoinsPlayGames))
    }

    override fun openWheelRules() {
        router.navigateTo(Screens.abonementScreen(PrivilegeCarouselItem.AbonementDoubleReward))
    }
}
