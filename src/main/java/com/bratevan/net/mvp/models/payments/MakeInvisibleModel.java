/*
 * Holds the answer to buying the invisible service. Gson fills the fields from their keys,
 * alongside what MessageServerModel carries, and the getters return them unchanged.
 */
package com.bratevan.net.mvp.models.payments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bratevan.net.mvp.models.MessageServerModel;

/**
 * MemberProfile/MakeInvisible: the invisible service as bought, and the coins left.
 */
public class MakeInvisibleModel extends MessageServerModel {

    @SerializedName("balance")
    @Expose
    Integer balance;

    @SerializedName("invisible_title")
    @Expose
    String invisibleTitle;

    /**
     * A primitive, so a missing key leaves 0, while a missing balance reads back as null.
     */
    @SerializedName("invisible_for_hours")
    @Expose
    int invisibleForHours;

    /**
     * Kept as the server's text; nothing here parses it into a time.
     */
    @SerializedName("invisible_till_timestamp")
    @Expose
    String invisibleTillTimestamp;

    public Integer getBalance() {
        return balance;
    }

    public String getInvisibleTitle() {
        return invisibleTitle;
    }

    public int getInvisibleForHours() {
        return invisibleForHours;
    }

    public String getInvisibleTillTimestamp() {
        return invisibleTillTimestamp;
    }
}
