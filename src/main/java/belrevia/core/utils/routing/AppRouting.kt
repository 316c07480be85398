package belrevia.core.utils.routing

import belrevia.core.utils.presentation.common.privilege_carousel.PrivilegeCarouselItem
import belrevia.core.utils.presentation.common.profile.ProfileInitialData

/**
 * The app-wide moves that feature screens ask for without knowing the host's screens
 * (AppRoutingImpl maps them onto the main host's router).
 */
interface AppRouting {

    fun goBack()

    fun openProfile(initialData: ProfileInitialData)

    fun openPrivilegeCarousel(privilegeCarouselItem: PrivilegeCarouselItem?)

    fun openMain()
}
