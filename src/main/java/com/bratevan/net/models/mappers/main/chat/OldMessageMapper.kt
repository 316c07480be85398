/*
 * Converts one older-model message into the chat module's Message and returns it with a list of
 * problems found on the way. A bad date only adds an error, while a missing message, a zero id or
 * an image without parameters yield no message. Image URLs are derived from the message id.
 */
package com.bratevan.net.models.mappers.main.chat

import belrevia.core.utils.domain.models.MapperResult
import belrevia.feature.chat.api.domain.models.Message
import com.bratevan.net.data.chat.ChatImageUrlFactory
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import com.bratevan.net.mvp.models.messages.Message as OldMessage

/**
 * A message in the older screens' model (as the long poll sends it) as the chat screen shows it:
 * whose it is is told by [myUserId], image addresses come from [chatImageUrlFactory].
 */
class OldMessageMapper(
    private val myUserId: Int,
    private val chatImageUrlFactory: ChatImageUrlFactory
) {

    operator fun invoke(message: OldMessage?): MapperResult<Message> {
        if (message == null || message.msgId == 0) {
            return MapperResult(null, listOf("no message id"))
        }
        val errors = mutableListOf<String>()
        // A new SimpleDateFormat per call keeps that non-thread-safe class unshared; a null date
        // is parsed as an empty string, which throws, so it is recorded as date=null and the date
        // becomes 0.
        val date = try {
            SimpleDateFormat(DATE_PATTERN, Locale.US).parse(message.date.orEmpty())?.time ?: 0L
        } catch (e: ParseException) {
            errors += "date=${message.date}"
            0L
        }
        val direction = if (message.senderId == myUserId) {
            // editTimeout counts seconds from now: 300 gives the current time plus 300000 ms, and
            // 0 or less gives null.
            Message.Direction.Outbox(
                opponentId = message.recipientId,
                status = if (message.isViewed) Message.Direction.Outbox.Status.Read else Message.Direction.Outbox.Status.Sent,
                editableUntil = message.editTimeout.takeIf { it > 0 }?.let { System.currentTimeMillis() + it * 1000L }
            )
        } else {
            Message.Direction.Inbox(message.senderId)
        }
        val image = message.imageParams
        // Deleted is checked first, so a deleted image message maps to Deleted, not Photo.
        val type = when {
            message.isDelete -> Message.Type.Deleted
            message.isImage && image != null -> Message.Type.Photo(
                Message.PhotoParams(
                    // An incoming image shows blurred until the member lets this contact's images show.
                    isBlurred = direction is Message.Direction.Inbox && image.receivingStatus == "blocked",
                    url = chatImageUrlFactory.getChatImageUrlFull(message.msgId),
                    blurredUrl = chatImageUrlFactory.getChatImageUrlThumbBlur(message.msgId),
                    width = image.width,
                    height = image.height
                )
            )
            // An image flag without parameters drops the whole message and returns the errors
            // gathered so far.
            message.isImage -> {
                errors += "image without params"
                return MapperResult(null, errors)
            }
            else -> Message.Type.Text(message.text.orEmpty(), isEdited = message.isEdited)
        }
        return MapperResult(Message(message.msgId.toLong(), date, direction, type), errors)
    }

    private companion object {
        /**
         * The Z field reads numeric offsets such as +0000.
         */
        const val DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZ"
    }
}
