// Holds the tasks the trial-tariff popups call.
package belrevia.core.utils.rest.models.inapp_billing

import belrevia.core.network.api.core.ApiResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The member's paid plans: their prices, and the server side of a Google Play purchase (a
 * transaction is created before the purchase and confirmed with Google Play's receipt after it).
 */
interface MemberPaymentsApiService {

    @FormUrlEncoded
    @POST("/")
    suspend fun getAbonementPrices(
        @Field("service") service: String = "MemberPayments",
        @Field("task") task: String = "GetAbonementPrices",
        @Field("payment_method") paymentMethod: String = "android",
    ): ApiResult<PricesNetwork>

    @FormUrlEncoded
    @POST("/")
    suspend fun createTransaction(
        @Field("service") service: String = "MemberPayments",
        @Field("task") task: String = "CreateTransaction",
        @Field("plan_id") planId: Int,
        @Field("pay_for") payFor: String = "abonement",
    ): ApiResult<TransactionNetwork>

    @FormUrlEncoded
    @POST("/")
    suspend fun confirmTransactionAndroid(
        @Field("service") service: String = "MemberPayments",
        @Field("task") task: String = "ConfirmTransactionAndroid",
        @Field("prepare_id") prepareId: String,
        @Field("signed_data") signedData: String,
        @Field("signature") signature: String,
    ): ApiResult<Unit>
}
