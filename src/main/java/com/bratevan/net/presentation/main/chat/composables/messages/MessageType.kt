/*
 * Models each chat message as one of eight bubble kinds, split by content (text, image, voice,
 * deleted) and by direction. The In kinds are the contact's and the Out kinds are the member's
 * own. All kinds share id, device and date, so a list can key and order items without knowing the
 * kind. Only the text, image and voice Out kinds carry a MessageStatus, and only the text and
 * image kinds carry content data.
 */
package com.bratevan.net.presentation.main.chat.composables.messages

import belrevia.feature.chat.api.domain.models.Message

/**
 * A message of the chat as its bubble shows it: incoming (In) on one side, the member's own (Out,
 * with how far it got) on the other.
 */
sealed class MessageType {
    abstract val id: Long
    abstract val device: Message.Device
    abstract val date: Long

    data class TextMessageIn(override val id: Long, override val device: Message.Device, override val date: Long, val message: TextMessageData) : MessageType()
    data class TextMessageOut(override val id: Long, override val device: Message.Device, override val date: Long, val status: MessageStatus, val message: TextMessageData) : MessageType()
    data class ImageMessageIn(override val id: Long, override val device: Message.Device, override val date: Long, val message: ImageMessageData) : MessageType()
    data class ImageMessageOut(override val id: Long, override val device: Message.Device, override val date: Long, val status: MessageStatus, val message: ImageMessageData) : MessageType()
    data class VoiceMessageIn(override val id: Long, override val device: Message.Device, override val date: Long) : MessageType()
    data class VoiceMessageOut(override val id: Long, override val device: Message.Device, override val date: Long, val status: MessageStatus) : MessageType()
    /**
     * Deleted messages keep only id, device and date, so neither side shows content or a status
     * for them.
     */
    data class DeletedMessageIn(override val id: Long, override val device: Message.Device, override val date: Long) : MessageType()
    data class DeletedMessageOut(override val id: Long, override val device: Message.Device, override val date: Long) : MessageType()
}
