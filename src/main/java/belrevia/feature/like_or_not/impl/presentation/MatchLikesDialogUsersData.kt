package belrevia.feature.like_or_not.impl.presentation

/**
 * The two members of a match ("mutual likes") dialog: the member the player matched with, and the
 * player.
 */
data class MatchLikesDialogUsersData(
    val isMemberMale: Boolean,
    val memberPhotoUrl: String,
    val isUserMale: Boolean,
    val userPhotoUrl: String,
)
