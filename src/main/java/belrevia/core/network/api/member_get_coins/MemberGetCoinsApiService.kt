package belrevia.core.network.api.member_get_coins

import belrevia.core.network.api.core.ApiResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The MemberGetCoins service of the API (Retrofit): the ways of earning coins for free (daily
 * reward, wheel of fortune, inviting friends) and taking what they give.
 */
interface MemberGetCoinsApiService {

    @FormUrlEncoded
    @POST("/")
    suspend fun getPayways(
        @Field("service") service: String = "MemberGetCoins",
        @Field("task") task: String = "GetPayways",
    ): ApiResult<FreeCoinsPaywaysNetwork>

    /**
     * Takes today's daily reward.
     */
    @FormUrlEncoded
    @POST("/")
    suspend fun takeDailyReward(
        @Field("service") service: String = "MemberGetCoins",
        @Field("task") task: String = "TakeDailyReward",
    ): ApiResult<DailyRewardResultNetwork>

    /**
     * Spends one of the member's free spins of the wheel.
     */
    @FormUrlEncoded
    @POST("/")
    suspend fun spinWheelOfFortune(
        @Field("service") service: String = "MemberGetCoins",
        @Field("task") task: String = "SpinWheelOfFortune",
    ): ApiResult<WheelSpinResultNetwork>
}
