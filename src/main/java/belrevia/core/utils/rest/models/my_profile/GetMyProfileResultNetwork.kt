// START-SHARED: added by the features helper; only MyProfileDataSourceImpl reads it.
package belrevia.core.utils.rest.models.my_profile

import belrevia.core.utils.rest.NetworkBase
import com.google.gson.annotations.SerializedName

/**
 * The answer of MemberProfile/GetMyProfile: the signed-in member under "user".
 */
class GetMyProfileResultNetwork : NetworkBase() {
    @SerializedName("user")
    val user: User? = null

    class User {
        @SerializedName("member_id")
        val memberId: Int = 0

        @SerializedName("name")
        val name: String? = null

        @SerializedName("email")
        val email: String? = null

        @SerializedName("phone")
        val phone: String? = null

        @SerializedName("age")
        val age: Int? = null

        @SerializedName("gender")
        val gender: Gender? = null

        @SerializedName("main_photo")
        val mainPhoto: Photo? = null

        @SerializedName("photos")
        val photos: List<Photo>? = null
    }

    class Gender {
        @SerializedName("id")
        val id: Int = 0
    }

    class Photo {
        @SerializedName("photo")
        val photo: String? = null

        /**
         * 1 approved, 0 waiting, -1 declined.
         */
        @SerializedName("approve")
        val approve: Int = 0
    }
}
