package belrevia.feature.like_or_not.api.domain.models

import belrevia.core.profile.api.domain.models.Photo
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.my_profile_api.domain.models.entity.Units
import belrevia.feature.my_profile_api.domain.old.LookFor

/**
 * A member the sympathy game offers to like or skip. units are the player's, for the height.
 */
data class GameOfSympathyMember(
    val id: Int,
    val userName: String,
    val age: Int,
    val gender: Gender,
    val lookForAnswer: LookFor,
    val isOnline: Boolean,
    val likesCount: Int,
    val code: String?,
    val isHide: Boolean,
    val isVisible: Boolean,
    val photos: List<Photo>?,
    val aboutMe: String,
    val lookForText: String,
    val locationName: String,
    val receivedLikeStatus: ReceivedLikeStatus,
    val units: Units,
    val verified: Boolean = false,
    val distance: String = "",
    val height: Int = 0,
    val gayPartnerRole: String = "",
) {
    val name: String
        get() = userName

    val city: String
        get() = locationName

    val location: String
        get() = locationName

    val online: Boolean
        get() = isOnline

    val heightUnits: Units
        get() = units

    /**
     * Like when the member liked the player already: a like from the player is then a match.
     */
    enum class ReceivedLikeStatus { Like, NotVote }
}
