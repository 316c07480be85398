/*
 * Holds the chat-permission fields that Gson parses from a Messages response, with plain getters
 * and setters. MessageModel and MessagesModel extend it, so the send and list answers carry the
 * same status fields. @Parcel marks it for Parceler, which lets it travel in an Android Bundle.
 */
package com.bratevan.net.mvp.models.messages;

import com.bratevan.net.mvp.models.MessageServerModel;
import com.google.gson.annotations.SerializedName;
import org.parceler.Parcel;

/**
 * Messages/GetPermission: what the member may do in a chat (chat_status) and the texts that say why.
 */
@Parcel
public class MessagePermissionModel extends MessageServerModel {


    /**
     * Kept as the raw chat_status string; nothing here maps it to fixed values, so an unknown
     * status passes through unchanged.
     */
    @SerializedName("chat_status")
    String chatStatus;

    @SerializedName("chat_status_description")
    String chatStatusDescription;

    /**
     * The three parts come from their own keys, separate from chat_status_description, and each
     * stays null when the server leaves its key out.
     */
    @SerializedName("chat_status_description_part_1")
    String chatStatusDescriptionPart1;

    @SerializedName("chat_status_description_part_2")
    String chatStatusDescriptionPart2;

    @SerializedName("chat_status_description_part_3")
    String chatStatusDescriptionPart3;

    @SerializedName("change_email_url")
    String changeEmailUrl;

    @SerializedName("filter_type")
    String filterType;

    /**
     * The nested SuggestedMessage is parsed from suggested_message and stays null when that key is
     * absent.
     */
    @SerializedName("suggested_message")
    SuggestedMessage suggestedMessage;

    public String getChatStatus() {
        return chatStatus;
    }

    /**
     * The setters replace parsed values in place, so code that changes them alters what every
     * holder of this instance sees.
     */
    public void setChatStatus(String chatStatus) {
        this.chatStatus = chatStatus;
    }

    public String getChatStatusDescription() {
        return chatStatusDescription;
    }

    public void setChatStatusDescription(String chatStatusDescription) {
        this.chatStatusDescription = chatStatusDescription;
    }

    public String getChatStatusDescriptionPart1() {
        return chatStatusDescriptionPart1;
    }

    public void setChatStatusDescriptionPart1(String chatStatusDescriptionPart1) {
        this.chatStatusDescriptionPart1 = chatStatusDescriptionPart1;
    }

    public String getChatStatusDescriptionPart2() {
        return chatStatusDescriptionPart2;
    }

    public void setChatStatusDescriptionPart2(String chatStatusDescriptionPart2) {
        this.chatStatusDescriptionPart2 = chatStatusDescriptionPart2;
    }

    public String getChatStatusDescriptionPart3() {
        return chatStatusDescriptionPart3;
    }

    public void setChatStatusDescriptionPart3(String chatStatusDescriptionPart3) {
        this.chatStatusDescriptionPart3 = chatStatusDescriptionPart3;
    }

    public String getChangeEmailUrl() {
        return changeEmailUrl;
    }

    public void setChangeEmailUrl(String changeEmailUrl) {
        this.changeEmailUrl = changeEmailUrl;
    }

    public String getFilterType() {
        return filterType;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public SuggestedMessage getSuggestedMessage() {
        return suggestedMessage;
    }

    public void setSuggestedMessage(SuggestedMessage suggestedMessage) {
        this.suggestedMessage = suggestedMessage;
    }
}
