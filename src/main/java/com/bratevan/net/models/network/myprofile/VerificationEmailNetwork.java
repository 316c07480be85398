/*
 * Gson model adding the email field to the NetworkBase envelope, read by VerificationEmailMapper.
 */
package com.bratevan.net.models.network.myprofile;

import com.bratevan.net.models.network.NetworkBase;
import com.google.gson.annotations.SerializedName;

/**
 * MemberProfile/SendVerificationEmail: the address the letter went to.
 */
public class VerificationEmailNetwork extends NetworkBase {

    @SerializedName("email")
    private String email;

    /**
     * Null when the key is absent.
     */
    public String getEmail() {
        return email;
    }
}
