// START-SHARED: added by the features helper for PopupsApiService.
package belrevia.core.network.api.domain.models.popups

import belrevia.core.utils.rest.NetworkBase
import com.google.gson.annotations.SerializedName

/**
 * The answer of Popups/GetPopup: the popup to show now (none when missing) and in how many seconds
 * to ask again.
 */
class PopupResultNetwork : NetworkBase() {
    @SerializedName("refresh_timeout")
    val refreshTimeout: Int? = null

    @SerializedName("popup")
    val popup: Popup? = null

    class Popup {
        @SerializedName("id")
        val id: Int = 0

        @SerializedName("design_id")
        val designId: Int = 0

        @SerializedName("type")
        val type: String? = null

        @SerializedName("modal")
        val modal: Int = 0
    }
}
