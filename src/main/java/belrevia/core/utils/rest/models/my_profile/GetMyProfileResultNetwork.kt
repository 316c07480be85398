package belrevia.core.utils.rest.models.my_profile

import belrevia.core.network.api.common.Gender
import belrevia.core.network.api.common.profile.ProfileNetwork
import belrevia.core.utils.rest.models.StatusResponseNetwork
import com.google.gson.annotations.SerializedName

/**
 * The answer of MemberProfile/GetMyProfile: the signed-in member's profile under "user".
 */
class GetMyProfileResultNetwork : StatusResponseNetwork() {

    @SerializedName("user")
    val user: User? = null

    class User {
        @SerializedName("member_id")
        val memberId: Int? = null

        @SerializedName("name")
        val name: String? = null

        @SerializedName("email")
        val email: String? = null

        @SerializedName("gender")
        val gender: Gender? = null

        /** Date of birth, yyyy-MM-dd. */
        @SerializedName("dob")
        val dob: String? = null

        @SerializedName("age")
        val age: Int? = null

        @SerializedName("online")
        val online: Int? = null

        @SerializedName("main_photo")
        val mainPhoto: Photo? = null

        @SerializedName("photos")
        val photos: List<Photo>? = null

        @SerializedName("total_photos")
        val totalPhotos: Int? = null

        /** The member's coins. */
        @SerializedName("balance")
        val balance: Int? = null

        /** Where the member lives (the city the drawer's header shows). */
        @SerializedName("location")
        val location: ProfileNetwork.Location? = null

        /** "open" while the member's subscription is paid. */
        @SerializedName("abonement_status")
        val abonementStatus: String? = null

        /** "phone" or "selfie" while the member is in quarantine, absent or empty otherwise. */
        @SerializedName("quarantine")
        val quarantine: String? = null

        /** 1 while the member's "bold" (highlighted profile) service is on. */
        @SerializedName("bold")
        val bold: Int? = null

        /** How much of the profile the member filled in, in percent. */
        @SerializedName("profile_progress")
        val profileProgress: Int? = null

        /** Every property of the server's dictionary with the member's answer. */
        @SerializedName("ext_params")
        val extParams: List<ExtParam>? = null
    }

    /**
     * A property: its type ("single", "multiple", "date", or a kind of text) and its items, the
     * chosen ones marked; a text's answer is in value, a date's (yyyy-MM-dd) in its one item.
     */
    class ExtParam {
        @SerializedName("property_id")
        val propertyId: String? = null

        @SerializedName("title")
        val title: String? = null

        @SerializedName("type")
        val type: String? = null

        @SerializedName("maxselected")
        val maxSelected: Int? = null

        @SerializedName("value")
        val value: String? = null

        @SerializedName("property_list")
        val propertyList: List<Item>? = null
    }

    class Item {
        @SerializedName("id")
        val id: Int? = null

        @SerializedName("title")
        val title: String? = null

        @SerializedName("value")
        val value: String? = null

        @SerializedName("selected")
        val selected: Int? = null
    }

    class Photo {
        @SerializedName("photo_id")
        val photoId: Int? = null

        /** The full-size photo's URL. */
        @SerializedName("photo")
        val photo: String? = null

        @SerializedName("thumb_500x500")
        val thumb500x500: String? = null

        @SerializedName("thumb_250x250")
        val thumb250x250: String? = null

        @SerializedName("thumb_120x180")
        val thumb120x180: String? = null

        @SerializedName("order")
        val order: Int? = null

        /** 1 once moderators approved the photo. */
        @SerializedName("approve")
        val approve: Int? = null

        /** 1 for the member's avatar. */
        @SerializedName("is_avatar")
        val isAvatar: Int? = null
    }
}
