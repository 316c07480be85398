/*
 * Declares the payment calls as form POSTs to the shared endpoint: price and payway lookups,
 * transaction creation, and two ways of sending purchase proof. Each call carries the caller's
 * common field map.
 */
package com.bratevan.net.rest.api;

import com.bratevan.net.mvp.models.MessageServerModel;
import com.bratevan.net.mvp.models.iab.ConfirmTransactionModel;
import com.bratevan.net.mvp.models.iab.payways.AvailablePaywaysModel;
import com.bratevan.net.mvp.models.payments.PricesModel;
import com.bratevan.net.mvp.models.payments.ServicePricesModel;
import com.bratevan.net.mvp.models.payments.TransactionModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MemberPaymentsApi {

    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<ServicePricesModel> taskGetServicePrices(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<AvailablePaywaysModel> taskGetAvailablePayways(@FieldMap Map<String, String> map);

    /**
     * Balance prices and abonement prices send the same payment_method field and share
     * PricesModel.
     */
    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<PricesModel> taskGetBalancePrices(@FieldMap Map<String, String> map, @Field("payment_method") String payment_method);

    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<PricesModel> taskGetAbonementPrices(
            @FieldMap Map<String, String> map,
            @Field("payment_method") String payment_method);

    /**
     * plan_id is an int and is always sent; pay_for is left out when null.
     */
    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<TransactionModel> taskCreateTransaction(@FieldMap Map<String, String> map, @Field("plan_id") int plan_id, @Field("pay_for") String pay_for);

    /**
     * Here prepare_id is an int and the signature goes under receipt_signature.
     * taskConfirmTransactionAndroid instead sends prepare_id as a String and uses the fields
     * signed_data and signature, so keep the two sets of names apart.
     */
    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<MessageServerModel> taskCheckReceipt(@FieldMap Map<String, String> map, @Field("prepare_id") int prepare_id, @Field("receipt") String receipt, @Field("receipt_signature") String signature);

    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<ConfirmTransactionModel> taskConfirmTransactionAndroid(
            @FieldMap Map<String, String> map,
            @Field("prepare_id") String prepareId,
            @Field("signed_data") String signedItemData,
            @Field("signature") String signedItemSignature
    );
}
