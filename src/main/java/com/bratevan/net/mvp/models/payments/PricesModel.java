package com.bratevan.net.mvp.models.payments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bratevan.net.mvp.models.MessageServerModel;

import java.util.ArrayList;
import java.util.List;

/**
 * MemberPayments/GetAbonementPrices and GetBalancePrices: the plans of a payment provider, or the
 * address to pay at when the provider is a web page.
 */
public class PricesModel extends MessageServerModel {

    @SerializedName("price")
    @Expose
    List<Price> price = new ArrayList<>();

    @SerializedName("redirect_url")
    @Expose
    String redirectUrl;

    public List<Price> getPrice() {
        return price;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
