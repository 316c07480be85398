package com.bratevan.net.di.appscope.module

import belrevia.core.routing.api.domain.GlobalRouting
import belrevia.core.routing.api.domain.RouteScreen
import belrevia.core.utils.domain.models.promo.PromoTarget
import belrevia.feature.advertising.api.domain.PromoRouter

/**
 * Opens what a promo card advertises through the main host's routes: the access promos lead to
 * the permissions screen, the photo promo to adding an avatar. The paid services (abonement, bold,
 * bounce, incognito, spinner, daily rewards, polls, phone check) have no route of the main host,
 * so their promos open nothing from here.
 */
class PromoRouterImpl(
    private val globalRouting: GlobalRouting
) : PromoRouter {

    override fun routeTo(target: PromoTarget) {
        when (target) {
            PromoTarget.AccessGeo,
            PromoTarget.AccessPush -> globalRouting.navigateTo(RouteScreen.Permissions)
            PromoTarget.UploadPhoto -> globalRouting.navigateTo(RouteScreen.AddAvatar)
            else -> Unit
        }
    }
}
