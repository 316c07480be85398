package belrevia.core.utils.routing

import belrevia.core.utils.presentation.common.privilege_carousel.PrivilegeCarouselItem
import belrevia.core.utils.presentation.common.profile.ProfileInitialData

/**
 * The navigation that features ask of the app host without knowing its screens.
 */
interface AppRouting {

    fun goBack()

    fun openProfile(initialData: ProfileInitialData)

    /** The privileges carousel, opened at the given privilege (or at its start). */
    fun openPrivilegeCarousel(privilegeCarouselItem: PrivilegeCarouselItem?)

    fun openMain()
}
