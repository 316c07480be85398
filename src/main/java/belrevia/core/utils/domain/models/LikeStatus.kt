package belrevia.core.utils.domain.models

/**
 * What the member's like of another member is: none, a like, or a like the other returned.
 */
sealed class LikeStatus {
    data object None : LikeStatus()
    data object Like : LikeStatus()
    data object MatchLike : LikeStatus()
}
