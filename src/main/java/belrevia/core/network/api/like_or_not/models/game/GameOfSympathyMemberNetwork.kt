package belrevia.core.network.api.like_or_not.models.game

import belrevia.core.network.api.common.Gender
import com.google.gson.annotations.SerializedName

/**
 * A member offered in the sympathy game (LikeOrNot/GetVoteProfileRandom), in the names of the
 * member list answers, with what the game shows beside them: about, what the member looks for,
 * where the member lives and whether the member already liked the player.
 */
class GameOfSympathyMemberNetwork(
    @SerializedName("member_id") val id: Int? = null,
    @SerializedName("name") val userName: String? = null,
    @SerializedName("age") val age: Int? = null,
    @SerializedName("gender") val gender: Gender? = null,
    @SerializedName("look_for") val lookFor: LookFor? = null,
    @SerializedName("online") val online: Int = 0,
    @SerializedName("likes_count") val likesCount: Int? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("is_hide") val hide: Int = 0,
    @SerializedName("photos") val photos: List<Photo>? = null,
    @SerializedName("about_me") val aboutMe: String? = null,
    @SerializedName("look_for_text") val lookForText: String? = null,
    @SerializedName("location") val location: Location? = null,
    @SerializedName("received_like_status") val receivedLike: String? = null,
) {
    val isOnline: Boolean
        get() = online == 1

    val isHide: Boolean
        get() = hide == 1

    /**
     * "like" when the member liked the player; anything else is no vote yet.
     */
    val receivedLikeStatus: ReceivedLikeStatus
        get() = if (receivedLike == "like") ReceivedLikeStatus.Like else ReceivedLikeStatus.NotVote

    enum class ReceivedLikeStatus { Like, NotVote }

    class LookFor(
        @SerializedName("gender") val gender: Gender? = null,
        @SerializedName("age_from") val ageFrom: Int? = null,
        @SerializedName("age_to") val ageTo: Int? = null,
        @SerializedName("country") val country: String? = null,
        @SerializedName("region") val region: String? = null,
        @SerializedName("city") val city: String? = null,
        @SerializedName("region_name") val regionName: String? = null,
        @SerializedName("region_tag") val regionTag: String? = null,
        @SerializedName("geo_id") val geoId: Int? = null,
        @SerializedName("text_explain") val textExplain: String? = null,
    )

    class Location(
        @SerializedName("region_name") val regionName: String? = null,
        @SerializedName("city") val city: String? = null,
    )

    class Photo(
        @SerializedName("photo_id") val photoId: Int? = null,
        @SerializedName("photo") val photo: String? = null,
        @SerializedName("thumb_500x500") val thumb500x500: String? = null,
    )
}
