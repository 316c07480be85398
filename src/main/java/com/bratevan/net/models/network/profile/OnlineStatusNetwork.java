package com.bratevan.net.models.network.profile;

import com.bratevan.net.models.network.NetworkBase;
import com.google.gson.annotations.SerializedName;

/**
 * User/GetOnlineStatus: whether the member is online (1) and the text of when they last were.
 */
public class OnlineStatusNetwork extends NetworkBase {

    @SerializedName("online")
    private int online;

    @SerializedName("online_ago")
    private String onlineAgo;

    public int getOnline() {
        return online;
    }

    public String getOnlineAgo() {
        return onlineAgo;
    }
}
