package com.bratevan.net.mvp.models.messages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Messages/SendMessage: the message as the server stored it, with the chat's permission status.
 */
public class MessageModel extends MessagePermissionModel {

    @SerializedName("message")
    @Expose
    Message message;

    public Message getMessage() {
        return message;
    }
}
