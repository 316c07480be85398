package belrevia.feature.push_notifications.api.domain.models

/**
 * The app's notification channels, by the ids the push service posts them to.
 */
sealed class PushNotificationChannels(val channelId: String) {
    data object NewMessages : PushNotificationChannels("1000_NEW_MESSAGES")
    data object NewLikes : PushNotificationChannels("1002_NEW_LIKES")
}
