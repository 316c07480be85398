package com.bratevan.net.data.chat.unsetmessages;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Completable;
import io.reactivex.Maybe;

/**
 * Room access to the chat drafts; ChatUnsetMessagesDao_Impl is its generated implementation.
 */
@Dao
public interface ChatUnsetMessagesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(ChatUnsetMessages chatUnsetMessages);

    @Query("SELECT message FROM chat_unset_messages WHERE user_id = :user_id")
    Maybe<String> getChatUnsetMessage(int user_id);
}
