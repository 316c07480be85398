package com.bratevan.net.models.network.innernotifications

import com.bratevan.net.models.network.NetworkBase
import com.bratevan.net.mvp.models.counters.Counters
import com.bratevan.net.mvp.models.messages.Message
import com.bratevan.net.mvp.models.user.User
import com.google.gson.annotations.SerializedName

/**
 * The long poll's answer (User/Longpoll): the member's events not yet confirmed, oldest first.
 */
class LongPollingNetwork : NetworkBase() {
    @SerializedName("events")
    val events: List<EventNetwork>? = null
}

/**
 * One event; which of the data fields it has depends on [eventType] ("message", "like", ...).
 */
class EventNetwork {
    @SerializedName("id")
    val id: Int = 0

    @SerializedName("event_type")
    val eventType: String? = null

    @SerializedName("user_id")
    val userId: Int = 0

    @SerializedName("device_id")
    val deviceId: String? = null

    @SerializedName("show_inner_notification")
    val showInnerNotification: Int = 0

    @SerializedName("inner_notification")
    val innerNotification: InnerNotificationNetwork? = null

    @SerializedName("message")
    val message: Message? = null

    @SerializedName("member")
    val member: User? = null

    @SerializedName("counters")
    val counters: Counters? = null

    @SerializedName("is_match")
    val isMatch: Int = 0

    @SerializedName("gift_id")
    val giftId: Int = 0

    @SerializedName("message_ids")
    val messageIds: List<Int>? = null

    @SerializedName("allowed")
    val allowed: Int = 0

    @SerializedName("review_value")
    val reviewValue: Int = 0
}

/**
 * The banner of an event: type "message" | "like" | "like_match" | "gift" | "visit" |
 * "photos_accepted" | "photos_declined"; gender 1 man, 2 woman.
 */
class InnerNotificationNetwork {
    @SerializedName("type")
    val type: String? = null

    @SerializedName("member_id")
    val memberId: Int? = null

    @SerializedName("username")
    val username: String? = null

    @SerializedName("text")
    val text: String? = null

    @SerializedName("picture_url")
    val pictureUrl: String? = null

    @SerializedName("gender")
    val gender: Int = 0
}
