package com.bratevan.net.mvp.models.messages;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * A ready phrase of the server's list: its id (sent as suggested_id) and text.
 */
@Parcel
public class SuggestedMessage {

    @SerializedName("id")
    String id;

    @SerializedName("text")
    String text;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
