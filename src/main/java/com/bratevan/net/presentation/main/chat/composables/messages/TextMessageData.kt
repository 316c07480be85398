package com.bratevan.net.presentation.main.chat.composables.messages

/**
 * [isEmoji]: the text is emoji only, shown big.
 */
data class TextMessageData(val text: String, val isEmoji: Boolean)
