// AppSettingsDataSource calls it (MemberProfile/GetMySettings, SaveSettings).
package belrevia.core.network.api

import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.domain.models.settings.GetMySettingsResultNetwork
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The signed-in member's settings, in blocks.
 */
interface SettingsApiService {

    @FormUrlEncoded
    @POST("/")
    suspend fun getMySettings(
        @Field("service") service: String = "MemberProfile",
        @Field("task") task: String = "GetMySettings",
        @Field("client_type") clientType: String = "mobile_app",
    ): ApiResult<GetMySettingsResultNetwork>

    /**
     * Each entry is one setting's key and its new value.
     */
    @FormUrlEncoded
    @POST("/")
    suspend fun saveSettings(
        @Field("service") service: String = "MemberProfile",
        @Field("task") task: String = "SaveSettings",
        @FieldMap settings: Map<String, String>,
    ): ApiResult<Unit>
}
