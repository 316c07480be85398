// The answer of PopupsApiService.getPopup.
package belrevia.core.network.api.domain.models.popups

import belrevia.core.utils.rest.NetworkBase
import com.google.gson.annotations.SerializedName

/**
 * The answer of Popups/GetPopup: the popup to show now (none when missing) and in how many seconds
 * to ask again.
 */
class PopupResultNetwork : NetworkBase() {
    /**
     * Seconds until the next GetPopup, as a nullable Int that stays null when the key is missing.
     */
    @SerializedName("refresh_timeout")
    val refreshTimeout: Int? = null

    @SerializedName("popup")
    val popup: Popup? = null

    /**
     * id and designId are the values popupDelivered sends back; it takes the id as Long, so pass
     * it widened.
     */
    class Popup {
        @SerializedName("id")
        val id: Int = 0

        @SerializedName("design_id")
        val designId: Int = 0

        @SerializedName("type")
        val type: String? = null

        /**
         * modal is a number with default 0, kept when the key is absent.
         */
        @SerializedName("modal")
        val modal: Int = 0

        @SerializedName("extra")
        val extra: Extra? = null
    }

    class Extra {
        @SerializedName("title")
        val title: String? = null

        @SerializedName("text")
        val text: String? = null

        @SerializedName("image_url")
        val imageUrl: String? = null

        @SerializedName("video_url")
        val videoUrl: String? = null

        @SerializedName("photos")
        val photos: List<String>? = null

        @SerializedName("reviews")
        val reviews: List<Review>? = null

        /**
         * Non-null Ints and Longs default to 0 when the key is missing, unlike the nullable fields
         * above.
         */
        @SerializedName("live_count")
        val liveCount: Int = 0

        @SerializedName("finish_ts")
        val finishTs: Long = 0
    }

    class Review {
        /**
         * The JSON key "title" fills text and "url" fills photoUrl, so property names differ from
         * the keys.
         */
        @SerializedName("title")
        val text: String? = null

        @SerializedName("url")
        val photoUrl: String? = null

        @SerializedName("name")
        val name: String? = null

        @SerializedName("rating")
        val rating: Float = 0f
    }
}
