package belrevia.core.network.api.liked_list

import belrevia.core.network.api.common.Gender
import belrevia.core.utils.rest.models.StatusResponseNetwork
import com.google.gson.annotations.SerializedName

/**
 * The answer of LikeOrNot/GetLikesList, read whatever its alert code: one page of the members of a
 * likes list, or, when the list is for subscribers only (need_abonement), the photos of the members
 * in it.
 */
class LikesListNetwork(
    @SerializedName("likes_list") val likes: List<Member>? = null,
    @SerializedName("photos_array") val photos: List<String>? = null,
) : StatusResponseNetwork() {

    class Member(
        @SerializedName("member_id") val memberId: Int = 0,
        @SerializedName("name") val name: String? = null,
        @SerializedName("age") val age: Int? = null,
        @SerializedName("gender") val gender: Gender? = null,
        @SerializedName("online") val online: Int = 0,
        @SerializedName("main_photo") val mainPhoto: Photo? = null,
        @SerializedName("location") val location: Location? = null,
        @SerializedName("is_new") val isNew: Boolean = false,
    )

    class Photo(
        @SerializedName("photo") val photo: String? = null,
    )

    class Location(
        @SerializedName("city") val city: String? = null,
    )
}
