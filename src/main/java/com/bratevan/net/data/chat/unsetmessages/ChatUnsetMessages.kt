package com.bratevan.net.data.chat.unsetmessages

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The text a member typed to another member but did not send.
 */
@Entity(tableName = "chat_unset_messages")
data class ChatUnsetMessages(
    @PrimaryKey
    @ColumnInfo(name = "user_id")
    val userId: Int,
    @ColumnInfo(name = "message")
    val message: String
)
