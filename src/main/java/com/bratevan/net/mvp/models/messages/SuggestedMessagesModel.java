/*
 * Wraps the single SuggestedMessage that Gson parses from the suggested_message key. The second
 * constructor builds the same answer from a phrase already at hand.
 */
package com.bratevan.net.mvp.models.messages;

import com.bratevan.net.mvp.models.MessageServerModel;
import com.google.gson.annotations.SerializedName;

/**
 * Messages/GetRandomSuggested: one phrase the server picked for writing to a contact.
 */
public class SuggestedMessagesModel extends MessageServerModel {

    @SerializedName("suggested_message")
    private SuggestedMessage suggestedMessage;

    /**
     * Gson can build the object through this constructor; the field stays null when the key is
     * missing.
     */
    public SuggestedMessagesModel() {
    }

    public SuggestedMessagesModel(SuggestedMessage suggestedMessage) {
        this.suggestedMessage = suggestedMessage;
    }

    public SuggestedMessage getSuggestedMessage() {
        return suggestedMessage;
    }
}
