/*
 * Maps a delete-message answer into a DeleteMessageEntity, copying the status fields and
 * converting the returned message through the injected MessageMapper; every call returns an
 * entity, never null.
 */
package com.bratevan.net.models.mappers.chat;

import com.bratevan.net.models.entities.chat.DeleteMessageEntity;
import com.bratevan.net.models.network.chat.SendMessageNetwork;

import java.text.ParseException;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Maps the answer of Messages/DeleteMessage: its status and the message the server now holds.
 */
@Singleton
public class DeleteMessageMapper {

    private final MessageMapper messageMapper;

    @Inject
    public DeleteMessageMapper(MessageMapper messageMapper) {
        this.messageMapper = messageMapper;
    }

    public DeleteMessageEntity transform(SendMessageNetwork network) {
        DeleteMessageEntity entity = new DeleteMessageEntity();
        if (network != null) {
            entity.setStatus(entity.getSuitableStatus(network.getAlertCode()));
            entity.setAlertTitle(network.getAlertTitle());
            entity.setAlertMessage(network.getAlertMessage());
            entity.setUserError(network.errorLevelIsUser());
            // Without a message in the answer, the entity keeps only the status fields.
            if (network.getMessage() != null) {
                try {
                    entity.setMessageEntity(messageMapper.transform(network.getMessage()));
                } catch (ParseException e) {
                    e.printStackTrace();
                    entity.setStatus(106);
                    entity.setAlertTitle("System error");
                    entity.setAlertMessage("Invalid message date format");
                }
            }
        } else {
            entity.setStatus(106);
            entity.setAlertTitle("System error");
            entity.setAlertMessage("SendMessageNetwork object is null");
        }
        return entity;
    }
}
