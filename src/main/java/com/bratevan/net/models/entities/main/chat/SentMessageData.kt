/*
 * Pairs a chat status with a message that may be null.
 */
package com.bratevan.net.models.entities.main.chat

class SentMessageData(
    val chatStatus: ChatStatus,
    val message: Message?
)
