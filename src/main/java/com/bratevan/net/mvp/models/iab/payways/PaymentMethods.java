/*
 * Holds the payment options parsed by Gson from the server's JSON, one Payment per key, and each
 * getter returns its field unchanged.
 */
package com.bratevan.net.mvp.models.iab.payways;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The ways to pay the server offers; one it leaves out is not offered.
 */
public class PaymentMethods {

    @SerializedName("android")
    @Expose
    Payment android;

    @SerializedName("bank")
    @Expose
    Payment bank;

    @SerializedName("cash")
    @Expose
    Payment cash;

    @SerializedName("mix_bank_cash")
    @Expose
    Payment mixBankCash;

    @SerializedName("other")
    @Expose
    Payment other;

    public Payment getAndroid() {
        return android;
    }

    public Payment getBank() {
        return bank;
    }

    public Payment getCash() {
        return cash;
    }

    public Payment getMixBankCash() {
        return mixBankCash;
    }

    public Payment getOther() {
        return other;
    }
}
