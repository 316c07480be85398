/*
 * Chat message that Gson parses into private fields. Getters and setters expose the fields, and
 * the is* methods compare the type, status and viewed codes with constants. Message$$Parcelable
 * reads and sets these fields by their names through reflection, so a renamed field must be
 * renamed there too.
 */
package com.bratevan.net.mvp.models.messages;

import com.bratevan.net.models.network.chat.ImageParams;
import com.google.gson.annotations.SerializedName;

/**
 * A chat message as the server sends it (Messages/GetMessages "messages", SendMessage "message"):
 * msg_type "image_media" for an image, msg_status "edit" or "delete" once changed.
 */
public class Message {

    public static final String TYPE_IMAGE = "image_media";
    public static final String STATUS_EDIT = "edit";
    public static final String STATUS_DELETE = "delete";

    @SerializedName("msg_id")
    private int msgId;

    @SerializedName("sender_id")
    private int senderId;

    @SerializedName("recipient_id")
    private int recipientId;

    @SerializedName("msg_type")
    private String msgType;

    @SerializedName("msg_status")
    private String msgStatus;

    @SerializedName("text")
    private String text;

    /**
     * The JSON key is "image" while the field is imageParams; it stays null when the response has
     * no "image" key.
     */
    @SerializedName("image")
    private ImageParams imageParams;

    /**
     * yyyy-MM-dd'T'HH:mm:ssZ
     */
    @SerializedName("date")
    private String date;

    /**
     * Kept as the raw int from the JSON: isViewed reads only 1 as viewed, and setViewed stores
     * whatever int it gets.
     */
    @SerializedName("viewed")
    private int viewed;

    /**
     * Seconds the sender may still edit or delete the message.
     */
    @SerializedName("edit_timeout")
    private int editTimeout;

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public int getSenderId() {
        return senderId;
    }

    public void setSenderId(int senderId) {
        this.senderId = senderId;
    }

    /**
     * Whether the given member sent this message.
     */
    public boolean isOwner(int memberId) {
        // Compares ids only: a message whose senderId was never filled stays 0, and it matches
        // only memberId 0.
        return senderId == memberId;
    }

    public int getRecipientId() {
        return recipientId;
    }

    public void setRecipientId(int recipientId) {
        this.recipientId = recipientId;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getMsgStatus() {
        return msgStatus;
    }

    public void setMsgStatus(String msgStatus) {
        this.msgStatus = msgStatus;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public ImageParams getImageParams() {
        return imageParams;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isViewed() {
        return viewed == 1;
    }

    public void setViewed(int viewed) {
        this.viewed = viewed;
    }

    public int getEditTimeout() {
        return editTimeout;
    }

    /**
     * Calling equals on the constant makes a null msgType return false instead of throwing.
     */
    public boolean isImage() {
        return TYPE_IMAGE.equals(msgType);
    }

    /**
     * msgStatus holds a single string, so isDelete and isEdited can never both be true; a null
     * status makes both false.
     */
    public boolean isDelete() {
        return STATUS_DELETE.equals(msgStatus);
    }

    public boolean isEdited() {
        return STATUS_EDIT.equals(msgStatus);
    }
}
