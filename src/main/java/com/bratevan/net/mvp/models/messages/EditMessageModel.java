package com.bratevan.net.mvp.models.messages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bratevan.net.mvp.models.MessageServerModel;

/**
 * Messages/EditMessage and DeleteMessage: the message as it is now (its status "edit" or "delete").
 */
public class EditMessageModel extends MessageServerModel {

    @SerializedName("message")
    @Expose
    Message message;

    public Message getMessage() {
        return message;
    }
}
