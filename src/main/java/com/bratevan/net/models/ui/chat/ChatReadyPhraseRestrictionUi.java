package com.bratevan.net.models.ui.chat;

import com.bratevan.net.models.entities.chat.readyphrases.ReadyPhrase;

/**
 * A chat where only a ready phrase may be sent: the server's text and the phrase it offers.
 */
public class ChatReadyPhraseRestrictionUi {

    private String alertMessage;
    private ReadyPhrase readyPhrase;

    public String getAlertMessage() {
        return alertMessage;
    }

    public void setAlertMessage(String alertMessage) {
        this.alertMessage = alertMessage;
    }

    public ReadyPhrase getReadyPhrase() {
        return readyPhrase;
    }

    public void setReadyPhrase(ReadyPhrase readyPhrase) {
        this.readyPhrase = readyPhrase;
    }
}
