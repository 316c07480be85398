/*
 * A Retrofit mock of MemberPaymentsApi that serves canned responses through a BehaviorDelegate.
 * The delegate applies the configured mock network behavior, such as delay and failures, to the
 * calls it returns. The class is abstract, so a concrete subclass supplies the delegate used for
 * testing.
 */
package com.bratevan.net.rest.mock;

import com.bratevan.net.mvp.models.MessageServerModel;
import com.bratevan.net.mvp.models.iab.ConfirmTransactionModel;
import com.bratevan.net.mvp.models.payments.PricesModel;
import com.bratevan.net.mvp.models.payments.ServicePricesModel;
import com.bratevan.net.mvp.models.payments.TransactionModel;
import com.bratevan.net.rest.api.MemberPaymentsApi;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.mock.BehaviorDelegate;

public abstract class MockMemberPayments implements MemberPaymentsApi {

    /**
     * The delegate wraps canned values in Calls that obey the mock network's delay and failure
     * settings.
     */
    private final BehaviorDelegate<MemberPaymentsApi> delegate;

    public MockMemberPayments(BehaviorDelegate<MemberPaymentsApi> delegate) {
        this.delegate = delegate;
    }

    @Override
    public Call<ConfirmTransactionModel> taskConfirmTransactionAndroid(@FieldMap Map<String, String> auth, @Field("prepare_id") String prepare_id, @Field("signed_data") String signed_data, @Field("signature") String signature) {
        // An empty ConfirmTransactionModel is the response body, and the arguments are passed on
        // so the returned Call matches the real API method.
        return delegate.returningResponse(new ConfirmTransactionModel()).taskConfirmTransactionAndroid(auth, prepare_id, signed_data, signature);
    }

    @Override
    public Call<MessageServerModel> taskCheckReceipt(@FieldMap Map<String, String> auth, @Field("prepare_id") int prepareId, @Field("receipt") String receipt, @Field("receipt_signature") String receipt_signature) {
        return null;
    }

    @Override
    public Call<TransactionModel> taskCreateTransaction(@FieldMap Map<String, String> auth, @Field("plan_id") int plan_id, @Field("pay_for") String payFor) {
        return null;
    }

    @Override
    public Call<PricesModel> taskGetAbonementPrices(@FieldMap Map<String, String> auth, String iso) {
        return null;
    }

    @Override
    public Call<PricesModel> taskGetBalancePrices(@FieldMap Map<String, String> auth, String iso) {
        return null;
    }

    @Override
    public Call<ServicePricesModel> taskGetServicePrices(@FieldMap Map<String, String> auth) {
        return null;
    }
}
