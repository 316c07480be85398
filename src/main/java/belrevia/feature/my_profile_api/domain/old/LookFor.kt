package belrevia.feature.my_profile_api.domain.old

import belrevia.core.utils.domain.models.Gender

/**
 * Whom a member looks for, as the member's profile tells it.
 */
data class LookFor(
    val gender: Gender = Gender.Male,
    val ageFrom: Int = 0,
    val ageTo: Int = 0,
    val country: String = "",
    val region: String = "",
    val city: String = "",
    val regionName: String = "",
    val regionTag: String = "",
    val geoId: Int = 0,
    val textExplain: String = "",
)
