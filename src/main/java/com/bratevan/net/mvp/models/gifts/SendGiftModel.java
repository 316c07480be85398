package com.bratevan.net.mvp.models.gifts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bratevan.net.mvp.models.MessageServerModel;

/**
 * Gifts/SendGift: the gift as the recipient got it and my balance after paying for it.
 */
public class SendGiftModel extends MessageServerModel {

    @Expose
    @SerializedName("gift")
    private Gift gift;

    @Expose
    @SerializedName("balance")
    private Integer balance;

    public Gift getGift() {
        return gift;
    }

    public Integer getBalance() {
        return balance;
    }
}
