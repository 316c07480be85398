package com.bratevan.net.data.chat.unsetmessages;

import io.reactivex.Completable;
import io.reactivex.Maybe;

/**
 * The draft a member left unsent in a chat, one per contact.
 */
public interface UnsetMessagesDataStore {

    /**
     * Completes empty when no draft is stored for this contact.
     */
    Maybe<String> getUnsetMessageTextByUserId(int userId);

    Completable saveUnsetMessageText(int userId, String messageText);
}
