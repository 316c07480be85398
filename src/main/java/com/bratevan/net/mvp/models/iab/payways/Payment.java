package com.bratevan.net.mvp.models.iab.payways;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One way to pay: its method id, its title and its place in the list.
 */
public class Payment {

    @SerializedName("payment_method")
    @Expose
    String paymentMethod;

    @SerializedName("title")
    @Expose
    String title;

    @SerializedName("order")
    @Expose
    int order;

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getTitle() {
        return title;
    }

    public int getOrder() {
        return order;
    }
}
