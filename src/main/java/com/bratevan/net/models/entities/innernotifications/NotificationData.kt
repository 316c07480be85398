package com.bratevan.net.models.entities.innernotifications

import belrevia.core.utils.domain.models.LikeStatus
import com.bratevan.net.models.entities.chat.MessageEntity
import com.bratevan.net.mvp.models.counters.Counters
import com.bratevan.net.mvp.models.messages.Message
import com.bratevan.net.mvp.models.user.User

/**
 * One event of the long poll: what happened ([eventType]), the member it is about ([userId]),
 * the device it was done on ([deviceId], null when not one of the member's own) and the data of
 * its kind. [innerNotification] is the banner to show when [isShowInnerNotification].
 */
data class NotificationData(
    val eventType: EventType,
    val userId: Int,
    val deviceId: String?,
    val isShowInnerNotification: Boolean,
    val innerNotification: InnerNotification?,
    val messageData: MessageData? = null,
    val likeData: LikeData? = null,
    val giftData: GiftData? = null,
    val typingData: TypingData? = null,
    val messagesViewedData: MessagesViewedData? = null,
    val imageMessagesAllowingStatusData: ImageMessagesAllowingStatusData? = null,
    val reviewData: ReviewData? = null,
) {
    enum class EventType {
        START_TYPING,
        STOP_TYPING,
        MESSAGE,
        MESSAGES_READ,
        NEW_MESSAGES_VIEWED,
        ALL_NEW_MESSAGES_VIEWED,
        GIFT,
        NEW_GIFTS_VIEWED,
        VISIT,
        NEW_VISIT_VIEWED,
        LIKE,
        NEW_LIKES_VIEWED,
        PROFILE_CHANGED,
        COUNTERS,
        SHOW_REVIEW_ALERT,
        IMAGE_MESSAGES_ALLOWING_STATUS_CHANGED,
        DEBUG_TRIAL_TARIFF,
        DEBUG_TRIAL_TARIFF_FIRST_TOUCH,
        UNKNOWN,
    }
}

/** A chat message sent to (or, from another device, by) the member, with the counters after it; [messageEntity] is it for the older chat screen (null when its date can't be read). */
data class MessageData(val message: Message, val member: User?, val counters: Counters?, val messageEntity: MessageEntity? = null)

/** A like; [likeInfo] is MatchLike when it answers the member's own like. */
data class LikeData(val likeInfo: LikeStatus)

/** A gift the member received. */
data class GiftData(val giftId: Int, val senderId: Int)

/** Who is typing to the member. */
data class TypingData(val userId: Int)

/** The member's new messages that were read on another device. */
data class MessagesViewedData(val messageIds: List<Int>)

/** Whether member [userId] now lets the member's images show. */
data class ImageMessagesAllowingStatusData(val userId: Int, val isAllowed: Boolean)
