/*
 * Gson model of a member's profile, with every field nullable so a key missing from the answer
 * stays null. Nested classes map the answer's nested objects: mainPhoto and each entry of photos
 * share the Photo shape, and total_photos is its own number, not counted from photos here.
 */
package belrevia.core.network.api.common.profile

import com.google.gson.annotations.SerializedName

/**
 * Another member's profile as the server sends it under "user" (User/GetProfile), in the names of
 * the G1 User model: flags arrive as 1/0, the viewer's relation to the member as text
 * (like_status "like"/""/"cant_like", user_owner_contact "favorite"/"inbox"/"ignore").
 */
class ProfileNetwork {

    /**
     * Gender arrives as an object with a numeric id and a title, not as a bare value.
     */
    class Gender {
        @SerializedName("id")
        var id: Int? = null

        @SerializedName("title")
        var title: String? = null
    }

    class Photo {
        @SerializedName("photo_id")
        var id: Int? = null

        @SerializedName("photo")
        var url: String? = null

        /**
         * A second link beside the full-size one in photo, read from its own key.
         */
        @SerializedName("thumb_250x250")
        var thumbUrl: String? = null

        @SerializedName("approve")
        var approve: Int? = null
    }

    class Location {
        @SerializedName("region_id")
        var regionId: Int? = null

        @SerializedName("region_name")
        var regionName: String? = null

        @SerializedName("city")
        var city: String? = null
    }

    class ShareToFriend {
        @SerializedName("subject")
        var subject: String? = null

        @SerializedName("message")
        var message: String? = null
    }

    @SerializedName("member_id")
    var memberId: Int? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("age")
    var age: Int? = null

    @SerializedName("gender")
    var gender: Gender? = null

    @SerializedName("about_yourself")
    var about: String? = null

    /**
     * A 1/0 flag held as Int; null means the key was absent, which is neither value.
     */
    @SerializedName("online")
    var online: Int? = null

    @SerializedName("online_ago")
    var onlineAgo: String? = null

    @SerializedName("main_photo")
    var mainPhoto: Photo? = null

    @SerializedName("photos")
    var photos: List<Photo>? = null

    @SerializedName("total_photos")
    var totalPhotos: Int? = null

    @SerializedName("location")
    var location: Location? = null

    /**
     * Centimetres.
     */
    @SerializedName("height")
    var height: Int? = null

    /**
     * Kilograms.
     */
    @SerializedName("weight")
    var weight: Int? = null

    /**
     * Distance stays text; nothing here parses a number or a unit from it.
     */
    @SerializedName("distance")
    var distance: String? = null

    @SerializedName("like_status")
    var likeStatus: String? = null

    @SerializedName("received_like_status")
    var receivedLikeStatus: String? = null

    @SerializedName("user_owner_contact")
    var userOwnerContact: String? = null

    @SerializedName("bold")
    var bold: Int? = null

    @SerializedName("profile_verified")
    var profileVerified: Int? = null

    /**
     * 1 or 0, as the G1 User reads the same answer.
     */
    @SerializedName("can_send_gift")
    var canSendGift: Int? = null

    /**
     * Subject and message text for sharing this profile, both filled by the server.
     */
    @SerializedName("share_to_friend")
    var shareToFriend: ShareToFriend? = null
}
