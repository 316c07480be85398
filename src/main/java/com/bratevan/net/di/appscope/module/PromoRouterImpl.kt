package com.bratevan.net.di.appscope.module

import belrevia.core.routing.api.domain.GlobalRouting
import belrevia.core.routing.api.domain.RouteScreen
import belrevia.core.utils.domain.models.promo.PromoTarget
import belrevia.feature.advertising.api.domain.PromoRouter
import com.bratevan.net.presentation.main.Screens
import com.bratevan.net.presentation.main.myProfileScreen
import com.bratevan.net.ui.fragments.main.MyProfileFragment
import com.github.terrakok.cicerone.Router

/**
 * Opens what a promo card advertises through the main host's routes: the access promos lead to
 * the permissions screen, the photo promo to adding an avatar, polls and the abonement to their
 * screens, bold to my profile opening its highlight dialog. The other paid services (bounce,
 * incognito, spinner, daily rewards, phone check) open nothing from here.
 */
class PromoRouterImpl(
    private val globalRouting: GlobalRouting,
    private val router: Router
) : PromoRouter {

    override fun routeTo(target: PromoTarget) {
        when (target) {
            PromoTarget.AccessGeo,
            PromoTarget.AccessPush -> globalRouting.navigateTo(RouteScreen.Permissions)
            PromoTarget.UploadPhoto -> globalRouting.navigateTo(RouteScreen.AddAvatar)
            PromoTarget.Polls -> globalRouting.navigateTo(RouteScreen.Polls)
            PromoTarget.Abonement -> globalRouting.navigateTo(RouteScreen.GetAbonement)
            PromoTarget.Bold -> router.navigateTo(Screens.myProfileScreen(MyProfileFragment.StartFlag.Bold))
            else -> Unit
        }
    }
}
