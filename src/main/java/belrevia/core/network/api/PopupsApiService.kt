// Only the popups feature calls it.
package belrevia.core.network.api

import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.domain.models.popups.PopupResultNetwork
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The popups the server wants the member to see.
 */
interface PopupsApiService {

    /**
     * Both fields are defaulted, so a call with no arguments asks for the current popup.
     */
    @FormUrlEncoded
    @POST("/")
    suspend fun getPopup(
        @Field("service") service: String = "Popups",
        @Field("task") task: String = "GetPopup",
    ): ApiResult<PopupResultNetwork>

    /**
     * popupId and designId follow defaulted fields, so callers pass them as named arguments.
     */
    @FormUrlEncoded
    @POST("/")
    suspend fun popupDelivered(
        @Field("service") service: String = "Popups",
        @Field("task") task: String = "PopupDelivered",
        @Field("popup_id") popupId: Long,
        @Field("design_id") designId: Int,
    ): ApiResult<Unit>
}
