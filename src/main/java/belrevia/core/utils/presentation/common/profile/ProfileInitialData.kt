package belrevia.core.utils.presentation.common.profile

import java.io.Serializable

/**
 * What a screen already knows about a member when it opens their profile, shown while the full
 * profile loads. userName, when known, is the key the profile is loaded by; otherwise the id is.
 */
data class ProfileInitialData(
    val id: Int,
    val userName: String? = null,
    val displayTitle: String,
    val age: Int,
    val isMale: Boolean,
    val thumbPhotoUrl: String? = null,
    val photoUrl: String?,
) : Serializable
