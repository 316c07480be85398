/*
 * Converts an image-existence check into an entity carrying the status fields plus the exists flag
 * and the image id; one injected singleton instance can serve all callers.
 */
package com.bratevan.net.models.mappers.chat.images;

import com.bratevan.net.models.entities.chat.images.ChatImageCheckExistEntity;
import com.bratevan.net.models.network.chat.images.ChatImageCheckExistNetwork;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Maps MessagesImages/CheckExists: whether the image is already on the server, and its id.
 */
@Singleton
public class ChatImageCheckExistMapper {

    @Inject
    public ChatImageCheckExistMapper() {
    }

    public ChatImageCheckExistEntity transform(ChatImageCheckExistNetwork network) {
        ChatImageCheckExistEntity entity = new ChatImageCheckExistEntity();
        if (network != null) {
            entity.setStatus(entity.getSuitableStatus(network.getAlertCode()));
            entity.setAlertTitle(network.getAlertTitle());
            entity.setAlertMessage(network.getAlertMessage());
            entity.setUserError(network.errorLevelIsUser());
            // The exists flag and the image id are copied as given, whatever the status.
            entity.setImageExists(network.isExists());
            entity.setImageId(network.getImageId());
        } else {
            entity.setStatus(106);
            entity.setAlertTitle("System error");
            entity.setAlertMessage("ChatImageCheckExistNetwork object is null");
        }
        return entity;
    }
}
