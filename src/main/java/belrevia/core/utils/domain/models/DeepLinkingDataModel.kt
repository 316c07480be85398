package belrevia.core.utils.domain.models

/**
 * An app link the app was opened with: which screen it leads to, the member it was sent to and
 * the hashes that sign that member in or confirm an email.
 */
data class DeepLinkingDataModel(
    val type: Type,
    /** The member the link was sent to, from the text before the first '-' of the auth hash. */
    val memberId: String?,
    val authHash: String,
    val linkId: String,
    val emailConfirmCode: String,
) {
    sealed class Type {
        data object Likes : Type()
        data object CommonLikes : Type()
        data object Messages : Type()
        data object Search : Type()
        data object UserProfile : Type()
        data object Gifts : Type()
        data object Guests : Type()
        data object Settings : Type()
        data object Profile : Type()
        data object EmailConfirm : Type()
        data object ProfileSearchCriteria : Type()
        data object Default : Type()

        companion object {
            /**
             * The type for a link's "type" value; an unknown or missing value gives Default.
             */
            fun of(value: String?): Type = when (value) {
                "likes" -> Likes
                "common_likes" -> CommonLikes
                "messages" -> Messages
                "search" -> Search
                "user_profile" -> UserProfile
                "gifts" -> Gifts
                "guests" -> Guests
                "settings" -> Settings
                "profile" -> Profile
                "email_confirm" -> EmailConfirm
                "profile_search_criteria" -> ProfileSearchCriteria
                else -> Default
            }
        }
    }
}
