package com.bratevan.net.models.entities.chat.readyphrases;

import com.bratevan.net.models.entities.EntityBase;

/**
 * The answer to Messages/GetRandomSuggested: one phrase picked by the server.
 */
public class ReadyPhraseEntity extends EntityBase {

    private ReadyPhrase readyPhrase;

    public ReadyPhrase getReadyPhrase() {
        return readyPhrase;
    }

    public void setReadyPhrase(ReadyPhrase readyPhrase) {
        this.readyPhrase = readyPhrase;
    }
}
