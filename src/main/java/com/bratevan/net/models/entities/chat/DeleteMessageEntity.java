package com.bratevan.net.models.entities.chat;

import com.bratevan.net.models.entities.EntityBase;

/**
 * The answer to a delete: the message as the server now shows it (deleted).
 */
public class DeleteMessageEntity extends EntityBase {

    private MessageEntity messageEntity;

    public MessageEntity getMessageEntity() {
        return messageEntity;
    }

    public void setMessageEntity(MessageEntity messageEntity) {
        this.messageEntity = messageEntity;
    }
}
