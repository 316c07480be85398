package belrevia.feature.like_or_not.api.domain.models

/**
 * What became of a like or a skip: done (a match when the member liked the player too), or
 * refused because the day's free likes are used up.
 */
sealed class LikeResult {
    data class Done(val isMatching: Boolean) : LikeResult()
    data object Lock : LikeResult()
}
