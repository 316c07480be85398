package belrevia.feature.liked_list.api.domain.models

import belrevia.core.utils.domain.models.Gender

/**
 * A member of a likes list. isNew while the like is not seen yet.
 */
data class LikedMember(
    val id: Int,
    val name: String,
    val age: Int,
    val gender: Gender,
    val city: String,
    val photoUrl: String?,
    val isOnline: Boolean,
    val isNew: Boolean,
)

/**
 * The three likes lists, by the server's names.
 */
enum class LikesType(val serverName: String) {
    LikedMe("liked_me"),
    ILike("i_like"),
    CommonLikes("common_likes"),
}

/**
 * One page of a list: its members, or why it is empty or closed.
 */
sealed class LikesPage {
    data class Members(val members: List<LikedMember>, val hasNextPage: Boolean) : LikesPage()

    /**
     * Nobody in the list; the server's words for it.
     */
    data class Empty(val title: String, val message: String) : LikesPage()

    /**
     * The list is for subscribers only: the server's words, and the photos of the members in it.
     */
    data class NeedAbonement(val message: String, val photos: List<String>) : LikesPage()
}
