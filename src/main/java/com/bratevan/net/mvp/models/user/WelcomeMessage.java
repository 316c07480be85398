package com.bratevan.net.mvp.models.user;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * The member's greeting, sent as the first message to new contacts.
 */
@Parcel
public class WelcomeMessage {

    @SerializedName("text")
    String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
