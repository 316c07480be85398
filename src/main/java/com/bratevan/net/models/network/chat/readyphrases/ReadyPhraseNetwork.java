/*
 * Answer envelope holding one suggested phrase under suggested_message, with the alert fields
 * coming from NetworkBase.
 */
package com.bratevan.net.models.network.chat.readyphrases;

import com.bratevan.net.models.network.NetworkBase;
import com.google.gson.annotations.SerializedName;

/**
 * Messages/GetRandomSuggested: one phrase the server picked.
 */
public class ReadyPhraseNetwork extends NetworkBase {

    @SerializedName("suggested_message")
    private SuggestedMessageNetwork suggestedMessage;

    public SuggestedMessageNetwork getSuggestedMessage() {
        // Null when the key is absent.
        return suggestedMessage;
    }
}
