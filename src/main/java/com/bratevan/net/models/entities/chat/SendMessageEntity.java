package com.bratevan.net.models.entities.chat;

import com.bratevan.net.models.entities.EntityBase;

/**
 * The answer to a sent message: the message as the server stored it.
 */
public class SendMessageEntity extends EntityBase {

    private MessageEntity messageEntity;

    public MessageEntity getMessageEntity() {
        return messageEntity;
    }

    public void setMessageEntity(MessageEntity messageEntity) {
        this.messageEntity = messageEntity;
    }
}
