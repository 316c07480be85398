package com.bratevan.net.mvp.models.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * What the server suggests for sharing a member's profile with a friend: the subject and text of
 * the message.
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
