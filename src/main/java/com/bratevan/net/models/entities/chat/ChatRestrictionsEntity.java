/*
 * Holds the chat restriction set for the member, the texts that explain it and an optional ready
 * phrase, all as mutable fields with plain getters and setters. No constructor fills anything, so
 * every field stays null until a setter is called. Readers must therefore handle a null
 * restriction as well as UNDEFINED.
 */
package com.bratevan.net.models.entities.chat;

import com.bratevan.net.models.entities.chat.readyphrases.ReadyPhrase;

/**
 * What the server lets this member do in a chat (its chat_status), with the texts that explain it.
 */
public class ChatRestrictionsEntity {

    private ChatRestrictions chatRestrictions;
    private String chatStatusDescription;
    /**
     * The three parts are stored apart from chatStatusDescription, and nothing here joins them or
     * fills one from the others.
     */
    private String chatStatusDescriptionPart1;
    private String chatStatusDescriptionPart2;
    private String chatStatusDescriptionPart3;
    /**
     * A single phrase, not a list, and null until setReadyPhrase is called.
     */
    private ReadyPhrase readyPhrase;

    /**
     * One value a chat_status (and filter_type) of GetMessages maps to; UNDEFINED for any other.
     */
    public enum ChatRestrictions {
        NO_RESTRICTIONS,
        REQUIRED_SUBSCRIPTION,
        REQUIRED_CONFIRMED_EMAIL,
        ONLY_READ,
        ONLY_READ_NEED_SUBSCRIPTION,
        MESSAGE_LIMIT_REACHED,
        ONLY_SUGGESTED_MESSAGE,
        BLOCKED_USER,
        NOT_SUITABLE_FOR_PHOTO_FILTER,
        NOT_SUITABLE_FOR_GENDER_FILTER,
        NOT_SUITABLE_FOR_GEO_FILTER,
        NOT_SUITABLE_FOR_DATE_OF_BIRTHDAY_FILTER,
        /**
         * UNDEFINED is the value for a status with no matching constant. A null chatRestrictions
         * is a separate case, meaning nothing was set at all.
         */
        UNDEFINED
    }

    /**
     * Returns the field as stored, with no fallback to UNDEFINED when it was never set.
     */
    public ChatRestrictions getChatRestrictions() {
        return chatRestrictions;
    }

    public void setChatRestrictions(ChatRestrictions chatRestrictions) {
        this.chatRestrictions = chatRestrictions;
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

    public ReadyPhrase getReadyPhrase() {
        return readyPhrase;
    }

    public void setReadyPhrase(ReadyPhrase readyPhrase) {
        this.readyPhrase = readyPhrase;
    }
}
