package com.bratevan.net.models.entities.innernotifications

/**
 * What an in-app banner is about.
 */
enum class InnerNotificationType {
    MESSAGE,
    LIKE,
    LIKE_MATCH,
    GIFT,
    VISIT,
    PHOTOS_ACCEPTED,
    PHOTOS_DECLINED,
}
