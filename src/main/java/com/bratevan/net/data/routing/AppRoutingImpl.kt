/*
 * Implements AppRouting on a Cicerone Router: goBack calls exit to leave the current screen, and
 * each open method pushes a Screens entry with navigateTo, so earlier screens stay on the back
 * stack, including below main.
 */
package com.bratevan.net.data.routing

import com.github.terrakok.cicerone.Router
import com.bratevan.net.presentation.main.Screens
import com.bratevan.net.presentation.main.privilegeCarouselScreen
import belrevia.core.utils.presentation.common.privilege_carousel.PrivilegeCarouselItem
import belrevia.core.utils.presentation.common.profile.ProfileInitialData
import belrevia.core.utils.routing.AppRouting

internal class AppRoutingImpl(
    private val router: Router
) : AppRouting {

    override fun goBack() {
        router.exit()
    }

    override fun openProfile(initialData: ProfileInitialData) {
        router.navigateTo(Screens.profileScreen(initialData))
    }

    override fun openPrivilegeCarousel(privilegeCarouselItem: PrivilegeCarouselItem?) {
        // A null item is passed through unchanged.
        router.navigateTo(Screens.privilegeCarouselScreen(privilegeCarouselItem))
    }

    override fun openMain() {
        router.navigateTo(Screens.mainScreen())
    }

}
