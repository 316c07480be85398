package belrevia.core.utils.presentation.models

/**
 * The like button's look: not liked, liked, or liked both ways.
 */
enum class LikeStatus { None, Like, MatchLike }
