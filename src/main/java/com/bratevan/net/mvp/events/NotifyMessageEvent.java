package com.bratevan.net.mvp.events;

import com.bratevan.net.models.entities.chat.MessageEntity;

/**
 * A message of the chat with companionId arrived or changed (new, edited, deleted).
 */
public class NotifyMessageEvent {

    private final int companionId;
    private final MessageEntity message;

    public NotifyMessageEvent(int companionId, MessageEntity message) {
        this.companionId = companionId;
        this.message = message;
    }

    public int getCompanionId() {
        return companionId;
    }

    public MessageEntity getMessage() {
        return message;
    }
}
