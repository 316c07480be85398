package com.bratevan.net.models.network.chat;

import com.bratevan.net.models.network.NetworkBase;
import com.google.gson.annotations.SerializedName;

/**
 * The answer of Messages/SendMessage, EditMessage and DeleteMessage: the message as the server now
 * holds it.
 */
public class SendMessageNetwork extends NetworkBase {

    @SerializedName("message")
    private MessageNetwork message;

    public MessageNetwork getMessage() {
        return message;
    }
}
