package com.bratevan.net.mvp.models.gifts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bratevan.net.mvp.models.MessageServerModel;

import belrevia.core.utils.domain.models.my_profile.gifts.GiftSend;

import java.util.List;

/**
 * Gifts/GetGiftPrices: the gifts a member can send, with their prices in coins.
 */
public class GiftsSendModel extends MessageServerModel {

    @Expose
    @SerializedName("gifts")
    private List<GiftSend> giftSends;

    public List<GiftSend> getGiftSends() {
        return giftSends;
    }
}
