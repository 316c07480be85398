package com.bratevan.net.mvp.models.myguests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bratevan.net.mvp.models.MessageServerModel;

/**
 * MyGuests/GetCountNewGuests: how many visits I have not seen yet.
 */
public class CountNewGuestsModel extends MessageServerModel {

    @Expose
    @SerializedName("count")
    private int count;

    public int getCount() {
        return count;
    }
}
