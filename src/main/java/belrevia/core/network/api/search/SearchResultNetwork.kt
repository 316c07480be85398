// The search members screen reads Search/GetSearchResult through this.
package belrevia.core.network.api.search

import belrevia.core.network.api.common.Gender
import com.google.gson.annotations.SerializedName

/**
 * The answer of Search/GetSearchResult: one page of members, and whether another follows.
 */
data class SearchResultNetwork(
    @SerializedName("members") val members: List<Member>? = null,
    @SerializedName("next_page") val nextPage: Boolean = false,
) {
    data class Member(
        @SerializedName("member_id") val memberId: Int = 0,
        @SerializedName("name") val name: String? = null,
        @SerializedName("age") val age: Int? = null,
        @SerializedName("gender") val gender: Gender? = null,
        @SerializedName("city") val city: String? = null,
        @SerializedName("online") val online: Int = 0,
        @SerializedName("verified") val verified: Int = 0,
        @SerializedName("favorite_status") val favorite: Int = 0,
        /** Kilometres from the searching member, when the search is nearby. */
        @SerializedName("distance") val distance: Int? = null,
        @SerializedName("main_photo") val mainPhoto: Photo? = null,
        @SerializedName("photos") val photos: List<Photo>? = null,
        @SerializedName("total_photos") val totalPhotos: Int = 0,
    )

    data class Photo(
        @SerializedName("photo") val photo: String? = null,
        @SerializedName("thumb_500x500") val thumb500x500: String? = null,
    )
}
