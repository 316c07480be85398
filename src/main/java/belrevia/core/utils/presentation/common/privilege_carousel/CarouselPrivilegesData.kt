package belrevia.core.utils.presentation.common.privilege_carousel

import belrevia.core.utils.domain.models.Gender

/**
 * The slides of a privilege carousel, in order, and the genders its texts are written for.
 */
data class CarouselPrivilegesData(
    val privileges: List<PrivilegeCarouselItem> = emptyList(),
    val myGender: Gender = Gender.Male,
    val partnerGender: Gender = Gender.Female,
)
