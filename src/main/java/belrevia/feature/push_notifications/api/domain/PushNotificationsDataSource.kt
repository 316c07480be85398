/*
 * Declares checks for whether like and message push notifications may appear.
 */
package belrevia.feature.push_notifications.api.domain

interface PushNotificationsDataSource {
    fun isLikesEnabled(): Boolean
    fun isMessagesEnabled(): Boolean
}
