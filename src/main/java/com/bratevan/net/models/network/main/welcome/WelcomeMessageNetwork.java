package com.bratevan.net.models.network.main.welcome;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bratevan.net.models.network.NetworkBase;
import com.bratevan.net.mvp.models.user.WelcomeMessage;

/**
 * The answer of MemberProfile/GetWelcomeMessageVariant: a greeting the member may send to new
 * contacts, in the shape of the member's own welcome_message.
 */
public class WelcomeMessageNetwork extends NetworkBase {

    @Expose
    @SerializedName("welcome_message")
    WelcomeMessage welcomeMessage;

    public WelcomeMessage getWelcomeMessage() {
        return welcomeMessage;
    }
}
