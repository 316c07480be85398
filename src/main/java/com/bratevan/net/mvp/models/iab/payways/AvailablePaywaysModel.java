/*
 * Adds to the answer envelope the "payment_methods" object. It stays null when the key is absent,
 * so getPaymentMethods may return null.
 */
package com.bratevan.net.mvp.models.iab.payways;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bratevan.net.mvp.models.MessageServerModel;

/**
 * MemberPayments/GetAvailablePayways: the ways the member can pay.
 */
public class AvailablePaywaysModel extends MessageServerModel {

    @SerializedName("payment_methods")
    @Expose
    PaymentMethods paymentMethods;

    public PaymentMethods getPaymentMethods() {
        return paymentMethods;
    }
}
