package com.bratevan.net.mvp.models.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * The message that recommends a member to a friend: its subject and its text.
 */
@Parcel
public class ShareToFriend {

    @SerializedName("subject")
    @Expose
    String subject;

    @SerializedName("message")
    @Expose
    String message;

    public String getSubject() {
        return subject;
    }

    public String getMessage() {
        return message;
    }
}
