package com.bratevan.net.models.entities.chat;

import com.bratevan.net.models.entities.EntityBase;

/**
 * The answer to an edit: the message with its new text.
 */
public class EditMessageEntity extends EntityBase {

    private MessageEntity messageEntity;

    public MessageEntity getMessageEntity() {
        return messageEntity;
    }

    public void setMessageEntity(MessageEntity messageEntity) {
        this.messageEntity = messageEntity;
    }
}
