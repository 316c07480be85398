package belrevia.core.network.api.member_profile

import belrevia.core.network.api.core.ApiResult
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The MemberProfile service's tasks about the signed-in member's device and clicks.
 */
interface MemberProfileApiServiceV2 {

    @FormUrlEncoded
    @POST("/")
    suspend fun saveDeviceHash(
        @Field("service") service: String = "MemberProfile",
        @Field("task") task: String = "SaveDeviceHash",
        @Field("device_hash") pushToken: String,
        @Field("platform") platform: String = "android",
        @Field("messages_service") messagesService: String,
    ): ApiResult<Unit>

    @FormUrlEncoded
    @POST("/")
    suspend fun savePushClick(
        @Field("service") service: String = "MemberProfile",
        @Field("task") task: String = "SavePushClick",
        @Field("push_id") clickType: Int,
    ): ApiResult<Unit>

    @FormUrlEncoded
    @POST("/")
    suspend fun saveAppLinkClick(
        @Field("service") service: String = "MemberProfile",
        @Field("task") task: String = "SaveDeepClick",
        @Field("a_m") link: String,
    ): ApiResult<Unit>

    @FormUrlEncoded
    @POST("/")
    suspend fun saveVerificationEmail(
        @Field("service") service: String = "MemberProfile",
        @Field("task") task: String = "SaveVerificationEmail",
        @Field("hash") code: String,
        @Field("a_m") email: String,
    ): ApiResult<Unit>

    /**
     * Registers this install as the member's device. A null field is left out of the body.
     */
    @FormUrlEncoded
    @POST("/")
    suspend fun updateMobileClientInfo(
        @Field("service") service: String = "MemberProfile",
        @Field("task") task: String = "UpdateMobileClientInfo",
        @Field("device_id") deviceId: String?,
        @Field("cell_operator") operator: String?,
        @Field("device_manufacturer") device: String?,
        @Field("device_model_id") model: String?,
        @Field("device_type") osVersion: String?,
        @Field("connection_type") connectionType: String?,
        @Field("advertising_id") advertisingId: String?,
        @Field("bssid") hotspotId: String?,
        @Field("time_zone") timeZone: Int,
        @Field("appsflyer_uid") appsFlyerUid: String?,
        @Field("store") store: String?,
    ): ApiResult<Unit>

    /**
     * The signed-in member's counters of new messages, guests, likes and gifts.
     */
    @FormUrlEncoded
    @POST("/")
    suspend fun getCounters(
        @Field("service") service: String = "MemberProfile",
        @Field("task") task: String = "GetCounters",
    ): ApiResult<CountersResultNetwork>

    /**
     * Saves properties of the member's profile: ext_params[id] = value for a text or date,
     * ext_params[id][n] = item id for the chosen items of a list, an empty ext_params[id] clears it.
     */
    @FormUrlEncoded
    @POST("/")
    suspend fun saveExtParams(
        @Field("service") service: String = "MemberProfile",
        @Field("task") task: String = "SaveExtParams",
        @FieldMap params: Map<String, String>,
    ): ApiResult<Unit>
}
