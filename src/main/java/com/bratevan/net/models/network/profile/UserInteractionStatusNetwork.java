package com.bratevan.net.models.network.profile;

import com.bratevan.net.models.network.NetworkBase;
import com.google.gson.annotations.SerializedName;

/**
 * User/SwitchContactStatus: the member and the list they are now in (inbox, favorite, ignore).
 */
public class UserInteractionStatusNetwork extends NetworkBase {

    @SerializedName("user_id")
    private int userId;

    @SerializedName("user_owner_contact")
    private String userOwnerContact;

    public int getUserId() {
        return userId;
    }

    public String getUserOwnerContact() {
        return userOwnerContact;
    }
}
