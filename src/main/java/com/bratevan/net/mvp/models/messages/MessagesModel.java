package com.bratevan.net.mvp.models.messages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Messages/GetMessages: a page of the dialog, newest first, with the chat's permission status.
 */
public class MessagesModel extends MessagePermissionModel {

    @SerializedName("messages")
    @Expose
    List<Message> messages = new ArrayList<>();

    public List<Message> getMessages() {
        return messages;
    }
}
