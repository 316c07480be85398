package com.bratevan.net.data.chat.unsetmessages;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A row of chat_unset_messages: the draft left for one contact.
 */
@Entity(tableName = "chat_unset_messages")
public class ChatUnsetMessages {

    @PrimaryKey
    @ColumnInfo(name = "user_id")
    private int userId;

    @NonNull
    @ColumnInfo(name = "message")
    private String message;

    public ChatUnsetMessages(int userId, @NonNull String message) {
        this.userId = userId;
        this.message = message;
    }

    public int getUserId() {
        return userId;
    }

    @NonNull
    public String getMessage() {
        return message;
    }
}
