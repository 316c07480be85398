/*
 * Holds the answer to buying the bold service. Gson fills each field from the key named on it,
 * alongside what MessageServerModel carries, and the getters return the values unchanged.
 */
package com.bratevan.net.mvp.models.payments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bratevan.net.mvp.models.MessageServerModel;

/**
 * MemberProfile/MakeBold: the bold service as bought, and the coins left after paying for it.
 */
public class MakeBoldModel extends MessageServerModel {

    @SerializedName("balance")
    @Expose
    Integer balance;

    @SerializedName("bold_title")
    @Expose
    String boldTitle;

    /**
     * A primitive, so an answer without this key leaves it at 0 rather than null, unlike the boxed
     * balance.
     */
    @SerializedName("bold_for_hours")
    @Expose
    int boldForHours;

    @SerializedName("bold_till_timestamp")
    @Expose
    String boldTillTimestamp;

    public Integer getBalance() {
        return balance;
    }

    public String getBoldTitle() {
        return boldTitle;
    }

    public int getBoldForHours() {
        return boldForHours;
    }

    public String getBoldTillTimestamp() {
        return boldTillTimestamp;
    }
}
