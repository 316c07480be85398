package com.bratevan.net.data.chat;

/**
 * The chat's texts: resource ids for the caller to resolve, and the confirmation texts resolved
 * already.
 */
public interface ChatStringResourcesProvider {

    int getToday();

    int getYesterday();

    int getTypingMaleResourceId();

    int getTypingFemaleResourceId();

    int getUploadImageMessageNetworkErrorResourceId();

    /**
     * Asks whether to show the images of a male contact.
     */
    String getConfirmShowImageMessagesMale();

    String getConfirmShowImageMessagesFemale();
}
