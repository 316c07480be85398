package com.bratevan.net.presentation.main.chat.composables.messages

/**
 * How far the member's own message got.
 */
sealed class MessageStatus {
    data object Sending : MessageStatus()
    data object Sent : MessageStatus()
    data object Read : MessageStatus()
    data object Error : MessageStatus()
}
