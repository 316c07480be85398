package belrevia.core.network.api.member

import belrevia.core.network.api.core.ApiResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The Member service's tasks that a guest (no token yet) calls.
 */
interface MemberApiService {

    @FormUrlEncoded
    @POST("/")
    suspend fun saveGuestDeviceHash(
        @Field("service") service: String = "Member",
        @Field("task") task: String = "SaveGuestDeviceHash",
        @Field("device_hash") hash: String,
        @Field("platform") platform: String = "android",
    ): ApiResult<Unit>

    /**
     * Registers this install as a guest's device. A null field is left out of the body.
     */
    @FormUrlEncoded
    @POST("/")
    suspend fun updateGuestMobileClientInfo(
        @Field("service") service: String = "Member",
        @Field("task") task: String = "SaveGuestMobileClientInfo",
        @Field("device_id") deviceId: String?,
        @Field("cell_operator") operator: String?,
        @Field("device_manufacturer") device: String?,
        @Field("device_model_id") model: String?,
        @Field("device_type") osVersion: String?,
        @Field("app_version") appVersion: String?,
        @Field("connection_type") connectionType: String?,
        @Field("advertising_id") advertisingId: String?,
        @Field("bssid") hotspotId: String?,
        @Field("time_zone") timeZone: Int,
        @Field("store") store: String?,
    ): ApiResult<Unit>

    /**
     * Whether the server wants this app version updated; the version goes in the client fields.
     */
    @FormUrlEncoded
    @POST("/")
    suspend fun checkForUpdateAlert(
        @Field("service") service: String = "Member",
        @Field("task") task: String = "CheckForUpdateAlert",
    ): ApiResult<CheckForUpdateAlertModel>

    /**
     * Signs in with the one-time hash of a push or a link; the answer carries the member's token.
     */
    @FormUrlEncoded
    @POST("/")
    suspend fun authByHash(
        @Field("service") service: String = "Member",
        @Field("task") task: String = "Auth",
        @Field("secure_auth_hash") hash: String,
        @Field("agree_on") agreeOn: Int = 0,
    ): ApiResult<AuthResultNetwork>

    /**
     * Sends a log of something that went wrong on this device, for the developers.
     */
    @FormUrlEncoded
    @POST("/")
    suspend fun saveDebug(
        @Field("service") service: String = "Member",
        @Field("task") task: String = "SaveDebug",
        @Field("debug_log") debugLog: String,
        @Field("reason") reason: String,
    ): ApiResult<Unit>
}
