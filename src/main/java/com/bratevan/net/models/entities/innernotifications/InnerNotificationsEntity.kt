package com.bratevan.net.models.entities.innernotifications

/**
 * One answer of the long poll: the events in the order they happened. [isShowBanners] is false
 * while a screen asked for no banners (a purchase, a paid dialog): the events are still handled.
 * [lastEventId] is what the poll confirms to the server, 0 for none.
 */
data class InnerNotificationsEntity(
    val notifications: List<NotificationData>,
    val isShowBanners: Boolean,
    val lastEventId: Int,
)
