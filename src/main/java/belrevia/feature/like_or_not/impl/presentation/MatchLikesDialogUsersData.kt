package belrevia.feature.like_or_not.impl.presentation

/**
 * The two members of a mutual like, as its dialog shows them side by side.
 */
data class MatchLikesDialogUsersData(
    val youAreMale: Boolean,
    val youImageUrl: String,
    val userIsMale: Boolean,
    val userImageUrl: String,
)
