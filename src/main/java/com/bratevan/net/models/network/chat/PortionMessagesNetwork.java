package com.bratevan.net.models.network.chat;

import com.bratevan.net.models.network.NetworkBase;
import com.bratevan.net.models.network.chat.readyphrases.SuggestedMessageNetwork;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Messages/GetMessages: a page of messages (oldest first, next_page when older ones remain) and
 * what the member may do in the chat (chat_status, its texts, filter_type, the phrase of a
 * suggest-only chat).
 */
public class PortionMessagesNetwork extends NetworkBase {

    @SerializedName("messages")
    private List<MessageNetwork> messages;

    @SerializedName("chat_status")
    private String chatStatus;

    @SerializedName("chat_status_description")
    private String chatStatusDescription;

    @SerializedName("chat_status_description_part_1")
    private String chatStatusDescriptionPart1;

    @SerializedName("chat_status_description_part_2")
    private String chatStatusDescriptionPart2;

    @SerializedName("chat_status_description_part_3")
    private String chatStatusDescriptionPart3;

    @SerializedName("filter_type")
    private String filterType;

    @SerializedName("suggested_message")
    private SuggestedMessageNetwork suggestedMessageNetwork;

    public List<MessageNetwork> getMessages() {
        return messages;
    }

    /**
     * "" when the server sent none, so the mapper's switch never sees null.
     */
    public String getChatStatus() {
        return chatStatus == null ? "" : chatStatus;
    }

    public String getChatStatusDescription() {
        return chatStatusDescription;
    }

    public String getChatStatusDescriptionPart1() {
        return chatStatusDescriptionPart1;
    }

    public String getChatStatusDescriptionPart2() {
        return chatStatusDescriptionPart2;
    }

    public String getChatStatusDescriptionPart3() {
        return chatStatusDescriptionPart3;
    }

    public String getFilterType() {
        return filterType == null ? "" : filterType;
    }

    public SuggestedMessageNetwork getSuggestedMessageNetwork() {
        return suggestedMessageNetwork;
    }
}
