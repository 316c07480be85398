// CheckVersionDataSource reads Member/CheckForUpdateAlert through this.
package belrevia.core.network.api.member

import com.google.gson.annotations.SerializedName

/**
 * The answer of Member/CheckForUpdateAlert.
 */
data class CheckForUpdateAlertModel(
    @SerializedName("show_need_update_screen") val showNeedUpdateScreen: Boolean = false,
    @SerializedName("show_skip_button") val showSkipButton: Boolean = false,
    @SerializedName("alert_message") val alertMessage: String? = null,
)
