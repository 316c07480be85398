package belrevia.feature.chat_list.api.models

import belrevia.core.profile.api.domain.models.MessageType
import belrevia.core.profile.api.domain.models.Role
import belrevia.core.utils.domain.models.Gender

/**
 * A dialog of the member's list: the contact, the last message (null before the first one, when
 * [title] is shown instead), the unread count and the count of all messages.
 */
data class DialogItemEntity(
    val contact: Contact,
    val message: Message?,
    val newCount: Int,
    val justCount: Int,
    val title: String,
) {
    data class Contact(
        val id: Int,
        val name: String,
        val city: String,
        val gender: Gender,
        val role: Role,
        val photos: List<Photo>?,
        val isOnline: Boolean,
        val isVerified: Boolean,
        val isFavorite: Boolean,
        val isBold: Boolean,
    ) {
        data class Photo(val url: String)
    }

    /**
     * [outboxStatus] is null for a message the contact sent.
     */
    data class Message(
        val id: Int,
        val type: MessageType,
        val status: Status,
        val outboxStatus: OutboxStatus?,
        val text: String,
    ) {
        enum class Status { None, Edited, Deleted }

        enum class OutboxStatus { Sending, Sent, Read, Error }
    }
}
