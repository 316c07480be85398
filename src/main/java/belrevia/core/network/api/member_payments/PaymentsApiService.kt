package belrevia.core.network.api.member_payments

import belrevia.core.network.api.core.ApiResult
import belrevia.core.utils.rest.models.inapp_billing.PricesNetwork
import belrevia.core.utils.rest.models.inapp_billing.TransactionNetwork
import com.google.gson.JsonObject
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The MemberPayments service of the API (Retrofit). Its tasks are added with the classes that call them.
 */
interface PaymentsApiService {

    /**
     * The ways the member can pay, under "payment_methods" by method ("android", "other", ...).
     * (GetAbonementRepositoryImpl)
     */
    @FormUrlEncoded
    @POST("/")
    suspend fun getAvailablePayways(
        @Field("service") service: String = "MemberPayments",
        @Field("task") task: String = "GetAvailablePayways",
    ): ApiResult<JsonObject>

    /**
     * The subscription plans sold by paymentMethod; for the web payment also "redirect_url".
     * (GetAbonementRepositoryImpl)
     */
    @FormUrlEncoded
    @POST("/")
    suspend fun getAbonementPrices(
        @Field("service") service: String = "MemberPayments",
        @Field("task") task: String = "GetAbonementPrices",
        @Field("payment_method") paymentMethod: String,
    ): ApiResult<AbonementPricesNetwork>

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

/**
 * MemberPayments/GetAbonementPrices with the web payment's address.
 */
class AbonementPricesNetwork : PricesNetwork() {
    @com.google.gson.annotations.SerializedName("redirect_url")
    val redirectUrl: String? = null
}
