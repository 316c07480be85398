/*
 * Adapts the unset-message DAO to the UnsetMessagesDataStore interface. Reads pass the user id
 * straight through, and saves wrap the user id and text in a ChatUnsetMessages row, which replaces
 * any earlier row for that user.
 */
package com.bratevan.net.data.chat.unsetmessages;

import io.reactivex.Completable;
import io.reactivex.Maybe;

public class DiskUnsetMessagesDataStore implements  UnsetMessagesDataStore {

    private ChatUnsetMessagesDao chatUnsetMessagesDao;

    public DiskUnsetMessagesDataStore(ChatUnsetMessagesDao chatUnsetMessagesDao) {
        this.chatUnsetMessagesDao = chatUnsetMessagesDao;
    }

    @Override
    public Maybe<String> getUnsetMessageTextByUserId(int userId) {
        return chatUnsetMessagesDao.getChatUnsetMessage(userId);
    }

    @Override
    public Completable saveUnsetMessageText(int userId, String messageText) {
        ChatUnsetMessages chatUnsetMessages = new ChatUnsetMessages(userId, messageText);
        return chatUnsetMessagesDao.insert(chatUnsetMessages);
    }
}
