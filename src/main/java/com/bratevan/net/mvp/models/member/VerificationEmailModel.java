package com.bratevan.net.mvp.models.member;

import com.bratevan.net.mvp.models.MessageServerModel;
import com.google.gson.annotations.SerializedName;

/**
 * MemberProfile/SendVerificationEmail: the letter went to this address (or the server's error).
 */
public class VerificationEmailModel extends MessageServerModel {

    @SerializedName("email")
    private String email;

    public String getEmail() {
        return email;
    }
}
