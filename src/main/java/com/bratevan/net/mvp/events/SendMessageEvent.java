package com.bratevan.net.mvp.events;

import com.bratevan.net.models.entities.chat.MessageEntity;
import com.bratevan.net.mvp.models.messages.Message;

/**
 * Carries the latest message of one conversation, keyed by memberId, with an unread count and an
 * indicator string.
 */
public class SendMessageEvent {
    private Message lastMessage;
    private MessageEntity lastMessageEntity;
    private int numberUnreadMessages;
    /**
     * Stays "hide" when the first constructor is given a null indicator.
     */
    private String contactUnreadIndicator = "hide";
    private int memberId;

    public SendMessageEvent(int memberId, Message lastMessage,
                            int numberUnreadMessages, String contactUnreadIndicator){
        this.memberId = memberId;
        this.lastMessage = lastMessage;
        this.numberUnreadMessages = numberUnreadMessages;
        if(contactUnreadIndicator != null)
            this.contactUnreadIndicator = contactUnreadIndicator;
    }

    /**
     * Builds the event from a message entity. memberId comes from the recipient and the unread
     * count is always 0. Both the entity and its Message form are kept, and the indicator follows
     * isViewed.
     */
    public SendMessageEvent(MessageEntity chatMessageEntity){
        lastMessageEntity = chatMessageEntity;
        memberId = chatMessageEntity.getRecipientUserId();
        lastMessage = mapToOld(lastMessageEntity);
        numberUnreadMessages = 0;
        contactUnreadIndicator = chatMessageEntity.isViewed() ? "show_unread" : "show_read";
    }

    /**
     * Viewed becomes 1 or 0, and image messages get type "image_media". When deleted and edited
     * are both set, deleted wins. Anything else gets an empty string for type or status.
     */
    private Message mapToOld(MessageEntity newMsg){
        Message oldMsg = new Message();
        oldMsg.setMsgId(newMsg.getMessageId());
        oldMsg.setSenderId(newMsg.getSenderUserId());
        oldMsg.setRecipientId(newMsg.getRecipientUserId());
        oldMsg.setViewed(newMsg.isViewed()? 1 : 0);
        oldMsg.setText(newMsg.getMessageText());
        oldMsg.setMsgType(newMsg.isImage()? "image_media" : "");
        oldMsg.setMsgStatus(
                newMsg.isDeleted()? "delete" : newMsg.isEdited()? "edit" : ""
        );

        return oldMsg;
    }

    public Message getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(Message lastMessage) {
        this.lastMessage = lastMessage;
    }

    public MessageEntity getLastMessageEntity() {
        return lastMessageEntity;
    }

    public void setLastMessageEntity(MessageEntity lastMessageEntity) {
        this.lastMessageEntity = lastMessageEntity;
    }

    public int getNumberUnreadMessages() {
        return numberUnreadMessages;
    }

    public void setNumberUnreadMessages(int numberUnreadMessages) {
        this.numberUnreadMessages = numberUnreadMessages;
    }

    public String getContactUnreadIndicator() {
        return contactUnreadIndicator;
    }

    public void setContactUnreadIndicator(String contactUnreadIndicator) {
        this.contactUnreadIndicator = contactUnreadIndicator;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }
}
