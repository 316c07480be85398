/*
 * Holds the answer to lifting the member in search. Gson fills the three boxed fields from their
 * keys, alongside what MessageServerModel carries, and the getters return them as read.
 */
package com.bratevan.net.mvp.models.payments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bratevan.net.mvp.models.MessageServerModel;

/**
 * MemberProfile/MakeBounce: the member's place in the search after the lift, and the coins left.
 */
public class MakeBounceModel extends MessageServerModel {

    @SerializedName("balance")
    @Expose
    Integer balance;

    /**
     * Boxed, so getSearchPosition returns null when the answer has no position, and a caller that
     * unboxes it must check first.
     */
    @SerializedName("search_position")
    @Expose
    Integer searchPosition;

    @SerializedName("search_position_title")
    @Expose
    String searchPositionTitle;

    public Integer getBalance() {
        return balance;
    }

    public Integer getSearchPosition() {
        return searchPosition;
    }

    public String getSearchPositionTitle() {
        return searchPositionTitle;
    }
}
