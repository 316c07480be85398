package belrevia.feature.search_members.api.domain.models

import belrevia.core.utils.domain.models.Gender

/**
 * A member in the search results.
 */
data class SearchMember(
    val id: Int,
    val name: String,
    val age: Int,
    val gender: Gender,
    val city: String,
    /** The avatar's URL; empty when the member has none. */
    val mainPhoto: String,
    val photoList: List<String>,
    val photosCount: Int,
    /** How far the member is, in the searching member's units; empty when not known. */
    val distance: String,
    val isOnline: Boolean,
    val isFavorite: Boolean,
    val isVerified: Boolean,
) {
    val userId: Int
        get() = id

    val hasPhotoList: Boolean
        get() = photoList.isNotEmpty()
}
