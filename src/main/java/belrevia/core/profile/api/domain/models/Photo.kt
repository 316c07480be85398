package belrevia.core.profile.api.domain.models

/**
 * A member's photo as the screens show it: the full-size photo's URL.
 */
data class Photo(
    val id: Int,
    val url: String,
)
