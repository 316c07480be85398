/*
 * Converts GetMessages pages and single messages into the app's chat Message model: direction
 * comes from comparing the sender with the signed-in member, the type is text, photo, voice or
 * deleted, and media URLs are derived from the message id. Chat status comes from mapChatStatus,
 * and a page keeps only the messages for which mapMessage gives non-null data.
 */
package com.bratevan.net.models.mappers.main.chat

import com.bratevan.net.data.chat.ChatImageUrlFactory
import com.bratevan.net.models.entities.main.chat.Message
import com.bratevan.net.models.entities.main.chat.PortionMessages
import com.bratevan.net.models.network.main.chat.GetMessagesResultNetwork
import com.bratevan.net.models.network.main.chat.MessageNetwork
import belrevia.core.network.api.domain.models.core.EntityWrapper
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The server's chat messages as the app keeps them: whose they are is told by [myMemberId] (the
 * signed-in member), image addresses come from [chatImageUrlFactory].
 */
class PortionMessagesMapper(
    private val myMemberId: () -> Int,
    private val chatImageUrlFactory: ChatImageUrlFactory
) {

    /**
     * A page of GetMessages, oldest first, with the chat's status.
     */
    fun mapPortion(network: GetMessagesResultNetwork): PortionMessages = PortionMessages(
        PortionMessages.PortionData(
            mapChatStatus(network.chatStatus, network.chatStatusDescription, network.filterType, network.unlockWays),
            network.messages.orEmpty().mapNotNull { mapMessage(it).data }
        ),
        network.isNextPage
    )

    /**
     * NoResult for a missing message or one without its id or members.
     */
    fun mapMessage(network: MessageNetwork?): EntityWrapper<Message> {
        // A missing id, sender or recipient returns a success wrapper around null, not an error.
        val id = network?.msgId ?: return EntityWrapper.success(null)
        val senderId = network.senderId ?: return EntityWrapper.success(null)
        val recipientId = network.recipientId ?: return EntityWrapper.success(null)
        val date = parseDate(network.date)
        // myMemberId is a function called for each message, so the id signed in at mapping time
        // decides the direction.
        val direction = if (senderId == myMemberId()) {
            // editTimeout seconds become an absolute end, e.g. 120 gives now plus 120000 ms; null
            // or 0 gives no end. viewed must be exactly 1 for Read.
            Message.Direction.Outbox(
                companionUserId = recipientId,
                status = if (network.viewed == 1) Message.Direction.Outbox.Status.Read else Message.Direction.Outbox.Status.Sent,
                editableEndDate = network.editTimeout?.takeIf { it > 0 }?.let { System.currentTimeMillis() + it * 1000L }
            )
        } else {
            Message.Direction.Inbox(senderId)
        }
        val image = network.image
        val type = when {
            // A delete status wins over every media type; an image_media message with no image
            // object is neither Photo nor Voice and falls through to Text with its text or an
            // empty string.
            network.msgStatus == "delete" -> Message.Type.Deleted
            network.msgType == "image_media" && image != null -> Message.Type.Photo(
                Message.PhotoParams(
                    // An incoming image shows blurred until the member lets this contact's images show.
                    isBlur = direction is Message.Direction.Inbox && image.receivingStatus == "blocked",
                    url = chatImageUrlFactory.getChatImageUrlFull(id),
                    thumbUrl = chatImageUrlFactory.getChatImageUrlThumb(id),
                    thumbUrlBlur = chatImageUrlFactory.getChatImageUrlThumbBlur(id),
                    useCache = image.useCache == 1,
                    width = image.width ?: 0,
                    height = image.height ?: 0,
                    thumbWidth = image.thumbWidth ?: 0,
                    thumbHeight = image.thumbHeight ?: 0
                )
            )
            network.msgType == "voice_media" -> Message.Type.Voice(chatImageUrlFactory.getChatVoiceUrl(id))
            else -> Message.Type.Text(network.text.orEmpty(), isEdited = network.msgStatus == "edit")
        }
        // The server id serves as both id and localId.
        return EntityWrapper.success(Message(localId = id.toLong(), id = id, direction = direction, type = type, date = date))
    }

    /**
     * The server writes dates as 2026-08-01T10:00:00+0000; an unreadable one is 0.
     */
    private fun parseDate(date: String?): Long = try {
        // A null date also gives 0; a new formatter per call keeps the non-thread-safe
        // SimpleDateFormat unshared.
        date?.let { SimpleDateFormat(DATE_PATTERN, Locale.US).parse(it)?.time } ?: 0L
    } catch (e: ParseException) {
        0L
    }

    private companion object {
        const val DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZ"
    }
}
