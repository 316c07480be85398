/*
 * Room access to unsent chat texts keyed by user id; a second insert for the same id replaces the
 * text.
 */
package com.bratevan.net.data.chat.unsetmessages

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import io.reactivex.Completable
import io.reactivex.Maybe

@Dao
interface ChatUnsetMessagesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(chatUnsetMessages: ChatUnsetMessages): Completable

    /**
     * Completes empty when the user has no row.
     */
    @Query("SELECT message FROM chat_unset_messages WHERE user_id = :user_id")
    fun getChatUnsetMessage(user_id: Int): Maybe<String>
}
