/*
 * Gson model adding one User under the key user to the NetworkBase envelope.
 */
package com.bratevan.net.models.network.profile;

import com.bratevan.net.models.network.NetworkBase;
import com.bratevan.net.mvp.models.user.User;
import com.google.gson.annotations.SerializedName;

/**
 * User/GetProfile: another member's profile under "user".
 */
public class UserProfileNetwork extends NetworkBase {

    @SerializedName("user")
    private User user;

    /**
     * Null when the key is absent.
     */
    public User getUser() {
        return user;
    }
}
