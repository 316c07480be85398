/*
 * Collects the result of loading one page of chat messages through plain setters and computes
 * nothing. The type field and the four restriction objects are set independently, and the class
 * does not check that the object matching the type is present or that the others are null.
 */
package com.bratevan.net.models.ui.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * A loaded page of the chat for the screen: its rows, whether older ones remain, and which restriction
 * panel (if any) the chat shows. A failed load keeps the defaults: no rows and no type.
 */
public class GetPortionMessageUi {

    /**
     * Starts null, which is different from NO_RESTRICTION; code that reads it must handle null.
     */
    private Type type;
    /**
     * Starts as an empty list, so a result that never sets it reads as having no rows; the setter
     * stores the given list itself, so later changes to that list show here, and a null argument
     * replaces the empty default.
     */
    private List<MessageUi> messageUiList = new ArrayList<>();
    /**
     * The only flag that starts true: a result that never sets it reports messages as missing.
     */
    private boolean missingMessages = true;
    /**
     * Starts false, so an unset result reports that no older page remains.
     */
    private boolean moreMessages;
    private boolean imageMessagesAllowed;
    /**
     * Each restriction object starts null and stays null unless its own setter is called.
     */
    private ChatCommonRestrictionsUi chatRestrictionsUi;
    private ChatEmailVerificationRestrictionUi emailVerificationUi;
    private ChatOnlyReadRestrictionUi chatOnlyReadRestrictionUi;
    private ChatReadyPhraseRestrictionUi chatReadyPhraseRestrictionUi;

    public enum Type {
        NO_RESTRICTION,
        COMMON_RESTRICTION,
        READY_PHRASE_RESTRICTION,
        REQUIRED_EMAIL_VERIFICATION_RESTRICTION,
        ONLY_READY_RESTRICTION,
        ONLY_READY_REQUIRED_SUBSCRIPTION_RESTRICTION
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public List<MessageUi> getMessageUiList() {
        return messageUiList;
    }

    public void setMessageUiList(List<MessageUi> messageUiList) {
        this.messageUiList = messageUiList;
    }

    public boolean isMissingMessages() {
        return missingMessages;
    }

    public void setMissingMessages(boolean missingMessages) {
        this.missingMessages = missingMessages;
    }

    public boolean isMoreMessages() {
        return moreMessages;
    }

    public void setMoreMessages(boolean moreMessages) {
        this.moreMessages = moreMessages;
    }

    public boolean isImageMessagesAllowed() {
        return imageMessagesAllowed;
    }

    public void setImageMessagesAllowed(boolean imageMessagesAllowed) {
        this.imageMessagesAllowed = imageMessagesAllowed;
    }

    public ChatCommonRestrictionsUi getChatRestrictionsUi() {
        return chatRestrictionsUi;
    }

    public void setChatRestrictionsUi(ChatCommonRestrictionsUi chatRestrictionsUi) {
        this.chatRestrictionsUi = chatRestrictionsUi;
    }

    public ChatEmailVerificationRestrictionUi getEmailVerificationUi() {
        return emailVerificationUi;
    }

    public void setEmailVerificationUi(ChatEmailVerificationRestrictionUi emailVerificationUi) {
        this.emailVerificationUi = emailVerificationUi;
    }

    public ChatOnlyReadRestrictionUi getChatOnlyReadRestrictionUi() {
        return chatOnlyReadRestrictionUi;
    }

    public void setChatOnlyReadRestrictionUi(ChatOnlyReadRestrictionUi chatOnlyReadRestrictionUi) {
        this.chatOnlyReadRestrictionUi = chatOnlyReadRestrictionUi;
    }

    public ChatReadyPhraseRestrictionUi getChatReadyPhraseRestrictionUi() {
        return chatReadyPhraseRestrictionUi;
    }

    public void setChatReadyPhraseRestrictionUi(ChatReadyPhraseRestrictionUi chatReadyPhraseRestrictionUi) {
        this.chatReadyPhraseRestrictionUi = chatReadyPhraseRestrictionUi;
    }
}
