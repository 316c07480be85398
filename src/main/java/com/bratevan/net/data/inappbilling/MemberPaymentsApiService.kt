package com.bratevan.net.data.inappbilling

import com.bratevan.net.mvp.models.iab.ConfirmTransactionModel
import com.bratevan.net.mvp.models.iab.payways.AvailablePaywaysModel
import com.bratevan.net.mvp.models.payments.PricesModel
import com.bratevan.net.mvp.models.payments.TransactionModel
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * MemberPayments: the ways to pay, the prices of subscriptions and coins for a way to pay, and the
 * transaction of a Google Play purchase (created before the purchase, confirmed with Google Play's
 * receipt after it). A null field is left out of the request.
 */
interface MemberPaymentsApiService {

    @FormUrlEncoded
    @POST("/")
    fun taskGetAvailablePayways(
        @Field("service") service: String = "MemberPayments",
        @Field("task") task: String = "GetAvailablePayways",
    ): Single<AvailablePaywaysModel>

    /**
     * paymentMethod: "android", "bank", ...; platform "android" asks for the plans sold through
     * Google Play.
     */
    @FormUrlEncoded
    @POST("/")
    fun taskGetAbonementPrices(
        @Field("service") service: String = "MemberPayments",
        @Field("task") task: String = "GetAbonementPrices",
        @Field("payment_method") paymentMethod: String? = null,
        @Field("platform") platform: String? = null,
    ): Single<PricesModel>

    @FormUrlEncoded
    @POST("/")
    fun taskGetBalancePrices(
        @Field("service") service: String = "MemberPayments",
        @Field("task") task: String = "GetBalancePrices",
        @Field("payment_method") paymentMethod: String? = null,
    ): Single<PricesModel>

    /**
     * payFor: "abonement" or "balance".
     */
    @FormUrlEncoded
    @POST("/")
    fun taskCreateTransaction(
        @Field("service") service: String = "MemberPayments",
        @Field("task") task: String = "CreateTransaction",
        @Field("plan_id") planId: Int,
        @Field("pay_for") payFor: String,
    ): Single<TransactionModel>

    /**
     * signedData and signature are Google Play's receipt of the purchase, sent as they are.
     */
    @FormUrlEncoded
    @POST("/")
    fun taskConfirmTransactionAndroid(
        @Field("service") service: String = "MemberPayments",
        @Field("task") task: String = "ConfirmTransactionAndroid",
        @Field("prepare_id") prepareId: Int,
        @Field("signed_data") signedData: String,
        @Field("signature") signature: String,
    ): Single<ConfirmTransactionModel>
}
