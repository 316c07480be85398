package com.bratevan.net.mvp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer of Member/CheckAuthToken: the envelope and whether the stored token is still valid
 * ("auth_token_valid" or "auth_token_invalid").
 */
public class CheckAuthTokenModel extends MessageServerModel {

    public static final String RESULT_VALID = "auth_token_valid";
    public static final String RESULT_INVALID = "auth_token_invalid";

    @Expose
    @SerializedName("result")
    String result;

    public String getResult() {
        return result;
    }
}
