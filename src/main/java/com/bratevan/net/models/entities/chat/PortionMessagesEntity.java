/*
 * One page of chat messages together with chat restrictions, an optional prepared phrase,
 * image-message access status and a trial-tariff flag, plus the status fields inherited from
 * EntityBase. Every member is a plain getter or setter with no checks, so each object field stays
 * null until its setter is called.
 */
package com.bratevan.net.models.entities.chat;

import com.bratevan.net.models.entities.EntityBase;
import com.bratevan.net.models.entities.chat.images.ImageMessagesAccessStatusEntity;
import com.bratevan.net.models.entities.chat.readyphrases.ReadyPhrase;

import java.util.List;

public class PortionMessagesEntity extends EntityBase {


    // пришедшие сообщения
    private List<MessageEntity> messages;

    // каонстанты и чат для чата
    private ChatRestrictionsEntity chatRestrictions;

    // сообщение для вставки, если оно заранее заготовлено
    private ReadyPhrase readyPhrase;

    /**
     * EntityBase$$Parcelable copies only the base class fields, so none of the state declared in
     * this class survives that wrapper.
     */
    private ImageMessagesAccessStatusEntity imageMessagesAccessStatus;

    /**
     * Defaults to false when never set.
     */
    private boolean availableTrialTariff;

    public List<MessageEntity> getMessages() {
        return messages;
    }

    public void setMessages(List<MessageEntity> messages) {
        this.messages = messages;
    }

    public ChatRestrictionsEntity getChatRestrictions() {
        return chatRestrictions;
    }

    public void setChatRestrictions(ChatRestrictionsEntity chatRestrictions) {
        this.chatRestrictions = chatRestrictions;
    }

    public ReadyPhrase getReadyPhrase() {
        return readyPhrase;
    }

    public void setReadyPhrase(ReadyPhrase readyPhrase) {
        this.readyPhrase = readyPhrase;
    }

    public ImageMessagesAccessStatusEntity getImageMessagesAccessStatus() {
        return imageMessagesAccessStatus;
    }

    public void setImageMessagesAccessStatus(ImageMessagesAccessStatusEntity imageMessagesAccessStatus) {
        this.imageMessagesAccessStatus = imageMessagesAccessStatus;
    }

    public boolean isAvailableTrialTariff() {
        return availableTrialTariff;
    }

    public void setAvailableTrialTariff(boolean availableTrialTariff) {
        this.availableTrialTariff = availableTrialTariff;
    }
}
