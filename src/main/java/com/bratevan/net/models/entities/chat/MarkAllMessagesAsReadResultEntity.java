package com.bratevan.net.models.entities.chat;

import com.bratevan.net.models.entities.EntityBase;

/**
 * The answer to marking messages read: how many new messages the member still has.
 */
public class MarkAllMessagesAsReadResultEntity extends EntityBase {

    private int numberNewMessages;

    public int getNumberNewMessages() {
        return numberNewMessages;
    }

    public void setNumberNewMessages(int numberNewMessages) {
        this.numberNewMessages = numberNewMessages;
    }
}
