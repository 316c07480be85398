/*
 * Decides whether like and message pushes can be shown by reading Android notification settings.
 * Both public checks go through one helper: app-wide notifications must be on, and the named
 * channel must not be set to no importance.
 */
package belrevia.feature.push_notifications.impl.data

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import belrevia.feature.push_notifications.api.domain.PushNotificationsDataSource
import belrevia.feature.push_notifications.api.domain.models.PushNotificationChannels

internal class PushNotificationsDataSourceImpl(private val context: Context) :
    PushNotificationsDataSource {

    /**
     * A channel that cannot be found counts as enabled, so a channel that has not been created yet
     * does not block pushes. The app-wide switch still applies.
     */
    private fun isChannelEnabled(pushNotificationChannel: PushNotificationChannels): Boolean {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel =
            notificationManager.getNotificationChannel(pushNotificationChannel.channelId)
        return isSystemNotificationsEnabled() && (channel == null || channel.importance != NotificationManager.IMPORTANCE_NONE)
    }

    override fun isLikesEnabled(): Boolean {
        return isChannelEnabled(PushNotificationChannels.NewLikes)
    }

    override fun isMessagesEnabled(): Boolean {
        return isChannelEnabled(PushNotificationChannels.NewMessages)
    }

    /**
     * Reads the app-wide notification setting that the user can turn off in system settings,
     * independent of any channel.
     */
    fun isSystemNotificationsEnabled(): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }
}
