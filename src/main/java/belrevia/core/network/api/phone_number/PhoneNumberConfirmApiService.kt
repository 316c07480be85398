package belrevia.core.network.api.phone_number

import belrevia.core.network.api.core.ApiResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Confirming the member's phone number: the server sends a code to the number by SMS, and the
 * code sent back confirms it.
 */
interface PhoneNumberConfirmApiService {

    @FormUrlEncoded
    @POST("/")
    suspend fun sendCode(
        @Field("service") service: String = "PhoneVerify",
        @Field("task") task: String = "SendCode",
        @Field("ccode") countryCode: String,
        @Field("number") phoneNumber: String,
    ): ApiResult<Unit>

    @FormUrlEncoded
    @POST("/")
    suspend fun checkCode(
        @Field("service") service: String = "PhoneVerify",
        @Field("task") task: String = "CheckCode",
        @Field("ccode") countryCode: String,
        @Field("number") phoneNumber: String,
        @Field("code") code: String,
    ): ApiResult<Unit>
}
