package belrevia.core.network.api.member_spend_coins

import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.member_get_coins.WheelSpinResultNetwork
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The MemberSpendCoins service of the API (Retrofit): paying for a service with the coins of the
 * member's wallet.
 */
interface MemberSpendCoinsApiService {

    /**
     * Pays for paidService ("unlock_likes": the likes offered when the day's free ones are used up;
     * "game_go_back": seeing memberId again in the sympathy game).
     */
    @FormUrlEncoded
    @POST("/")
    suspend fun spendCoins(
        @Field("service") service: String = "MemberSpendCoins",
        @Field("task") task: String = "SpendCoins",
        @Field("paid_service") paidService: String = "unlock_likes",
        @Field("member_id") memberId: Int? = null,
    ): ApiResult<Unit>

    /**
     * Buys one spin of the wheel of fortune with coins and spins it (a spin once the free ones are
     * used up); "not_enough_coins" when the wallet holds less than the price.
     */
    @FormUrlEncoded
    @POST("/")
    suspend fun spinWheelOfFortune(
        @Field("service") service: String = "MemberSpendCoins",
        @Field("task") task: String = "SpinWheelOfFortune",
    ): ApiResult<WheelSpinResultNetwork>
}
