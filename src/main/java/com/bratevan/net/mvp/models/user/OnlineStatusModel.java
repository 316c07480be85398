package com.bratevan.net.mvp.models.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bratevan.net.mvp.models.MessageServerModel;

/**
 * User/GetOnlineStatus: whether the member is online (1) and, if not, since when.
 */
public class OnlineStatusModel extends MessageServerModel {

    @SerializedName("online")
    @Expose
    int online;

    @SerializedName("online_ago")
    @Expose
    String onlineAgo;

    public int getOnline() {
        return online;
    }

    public String getOnlineAgo() {
        return onlineAgo;
    }
}
