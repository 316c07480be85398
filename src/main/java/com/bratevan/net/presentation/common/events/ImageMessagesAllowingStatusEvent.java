package com.bratevan.net.presentation.common.events;

import com.bratevan.net.models.entities.chat.images.ImageMessagesAccessStatusEntity;

/**
 * The member allowed or denied a contact's images somewhere else (the profile's context menu); an
 * open chat with that contact sends the same choice to the server.
 */
public class ImageMessagesAllowingStatusEvent {

    private final int companionUserId;
    private final ImageMessagesAccessStatusEntity imageMessagesAccessStatusEntity;

    public ImageMessagesAllowingStatusEvent(int companionUserId,
                                            ImageMessagesAccessStatusEntity imageMessagesAccessStatusEntity) {
        this.companionUserId = companionUserId;
        this.imageMessagesAccessStatusEntity = imageMessagesAccessStatusEntity;
    }

    public int getCompanionUserId() {
        return companionUserId;
    }

    public ImageMessagesAccessStatusEntity getImageMessagesAccessStatusEntity() {
        return imageMessagesAccessStatusEntity;
    }
}
