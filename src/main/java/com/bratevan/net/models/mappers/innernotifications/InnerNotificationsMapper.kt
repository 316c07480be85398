/*
 * Converts a long-poll answer into an InnerNotificationsEntity: each event becomes a
 * NotificationData with an optional banner, and the highest event id is carried along. Event and
 * banner types are matched by upper-cased name, and embedded chat messages go through the injected
 * MessageMapper, whose failures drop only that message's entity.
 */
package com.bratevan.net.models.mappers.innernotifications

import belrevia.core.utils.domain.models.LikeStatus
import com.bratevan.net.models.entities.innernotifications.GiftData
import com.bratevan.net.models.entities.innernotifications.ImageMessagesAllowingStatusData
import com.bratevan.net.models.entities.innernotifications.InnerNotification
import com.bratevan.net.models.entities.innernotifications.InnerNotificationType
import com.bratevan.net.models.entities.innernotifications.InnerNotificationsEntity
import com.bratevan.net.models.entities.innernotifications.LikeData
import com.bratevan.net.models.entities.innernotifications.MessageData
import com.bratevan.net.models.entities.innernotifications.MessagesViewedData
import com.bratevan.net.models.entities.innernotifications.NotificationData
import com.bratevan.net.models.entities.innernotifications.ReviewData
import com.bratevan.net.models.entities.innernotifications.TypingData
import com.bratevan.net.models.mappers.chat.MessageMapper
import com.bratevan.net.models.network.innernotifications.EventNetwork
import com.bratevan.net.models.network.innernotifications.InnerNotificationNetwork
import com.bratevan.net.models.network.innernotifications.LongPollingNetwork
import java.util.Locale

/**
 * The long poll's answer as the in-app notifications service handles it. A failed answer throws,
 * so the poll waits and asks again; an event of a kind this version does not know is UNKNOWN.
 */
class InnerNotificationsMapper(private val messageMapper: MessageMapper) {

    /**
     * showBanners passes through unchanged; the third value is the largest event id, e.g. ids 5,
     * 9, 7 give 9, and 0 when the events list is null or empty.
     */
    fun map(network: LongPollingNetwork, showBanners: Boolean): InnerNotificationsEntity {
        if (!network.isSuccess) {
            throw IllegalStateException("Long poll failed: ${network.alertCode} ${network.alertMessage}")
        }
        // Events keep the server's order.
        val events = network.events.orEmpty()
        return InnerNotificationsEntity(
            events.map { mapEvent(it) },
            showBanners,
            events.maxOfOrNull { it.id } ?: 0
        )
    }

    private fun mapEvent(event: EventNetwork): NotificationData {
        // An eventType that is null or matches no constant falls back to UNKNOWN instead of
        // failing the whole answer.
        val type = enumOrNull<NotificationData.EventType>(event.eventType) ?: NotificationData.EventType.UNKNOWN
        // Every payload object is built for each event whatever its type. A banner shows only when
        // the flag is 1 and a banner is present; a message whose conversion throws keeps its raw
        // data with a null entity, since runCatching catches any throwable; isMatch 1 makes the
        // like a match.
        return NotificationData(
            eventType = type,
            userId = event.userId,
            deviceId = event.deviceId,
            isShowInnerNotification = event.showInnerNotification == 1 && event.innerNotification != null,
            innerNotification = event.innerNotification?.let { mapBanner(it) },
            messageData = event.message?.let { MessageData(it, event.member, event.counters, runCatching { messageMapper.toEntity(it) }.getOrNull()) },
            likeData = LikeData(if (event.isMatch == 1) LikeStatus.MatchLike else LikeStatus.Like),
            giftData = GiftData(event.giftId, event.userId),
            typingData = TypingData(event.userId),
            messagesViewedData = MessagesViewedData(event.messageIds.orEmpty()),
            imageMessagesAllowingStatusData = ImageMessagesAllowingStatusData(event.userId, event.allowed == 1),
            reviewData = ReviewData().apply { value = event.reviewValue },
        )
    }

    /**
     * The banner type is null when unknown; any gender other than GENDER_FEMALE, null included,
     * becomes GENDER_MALE.
     */
    private fun mapBanner(network: InnerNotificationNetwork) = InnerNotification(
        type = enumOrNull<InnerNotificationType>(network.type),
        memberId = network.memberId,
        username = network.username,
        text = network.text,
        pictureUrl = network.pictureUrl,
        genderType = if (network.gender == InnerNotification.GENDER_FEMALE) InnerNotification.GENDER_FEMALE else InnerNotification.GENDER_MALE,
    )

    /**
     * Compares constant names with the input upper-cased under Locale.US, so lowercase names from
     * the server match and the device locale's case rules cannot change the result; a null input
     * matches nothing.
     */
    private inline fun <reified T : Enum<T>> enumOrNull(name: String?): T? =
        enumValues<T>().firstOrNull { it.name == name?.uppercase(Locale.US) }
}
