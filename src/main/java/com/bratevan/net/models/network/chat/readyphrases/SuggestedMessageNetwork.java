/*
 * A phrase as Gson reads it: its id, kept as a string, and its text, with no envelope fields.
 */
package com.bratevan.net.models.network.chat.readyphrases;

import com.google.gson.annotations.SerializedName;

/**
 * A ready phrase of the server's list.
 */
public class SuggestedMessageNetwork {

    @SerializedName("id")
    private String id;

    @SerializedName("text")
    private String text;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
