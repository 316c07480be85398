/*
 * Answers permission questions from the platform's current state, with nothing cached: every call
 * asks NotificationManager, NotificationManagerCompat or the permission checker again. Push counts
 * as enabled only when the app-wide notification switch is on and at least one of the listed
 * channels is not blocked. Location needs both the fine and the coarse permission granted.
 */
package com.bratevan.net.data.permissions

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

class PermissionsDataStoreImpl(
    private val context: Context
) : PermissionsDataStore {

    private fun isChannelEnabled(channelId: String): Boolean {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = notificationManager.getNotificationChannel(channelId)
        // A channel that does not exist yet counts as enabled; only a channel set to importance
        // NONE, which is what blocking it in system settings does, counts as off.
        return channel == null || channel.importance != NotificationManager.IMPORTANCE_NONE
    }

    private fun isAnyChannelEnabled(): Boolean {
        // The || chain stops at the first enabled channel, and since a missing channel counts as
        // enabled, it returns true at once if the channels were never created.
        // 1010_POSSIBLE_MATCHES, which PushNotificationChannelsDataStoreImpl also creates, is not
        // checked here.
        return isChannelEnabled("1016_ADS") ||
                isChannelEnabled("1006_BIRTHDAY_GIFTS") ||
                isChannelEnabled("1007_FAVORITE_USERS") ||
                isChannelEnabled("1003_MUTUAL_LIKES") ||
                isChannelEnabled("1005_NEW_GIFTS") ||
                isChannelEnabled("1002_NEW_LIKES") ||
                isChannelEnabled("1000_NEW_MESSAGES") ||
                isChannelEnabled("1009_NEW_PROFILES") ||
                isChannelEnabled("1004_NEW_VISITS") ||
                isChannelEnabled("1012_PHOTO_REVIEW") ||
                isChannelEnabled("1015_PROMO_OFFERS") ||
                isChannelEnabled("1008_RECENT_CHATS") ||
                isChannelEnabled("1014_REGISTRATION_REMINDERS") ||
                isChannelEnabled("1013_SERVICE_REMINDERS") ||
                isChannelEnabled("1001_UNREAD_MESSAGES") ||
                isChannelEnabled("1011_USERS_NEARBY")
    }

    private fun areNotificationsEnabled(): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    override fun isPushEnabled(): Boolean {
        return areNotificationsEnabled() && isAnyChannelEnabled()
    }

    /**
     * The app may post notifications: the app-wide switch, which is off while the runtime
     * notification permission is not granted.
     */
    override fun hasNotificationPermission(): Boolean = areNotificationsEnabled()

    override fun hasLocationPermission(): Boolean {
        val fineLocationCheck = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        val coarseLocationCheck = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        // A grant of approximate location alone, without fine, gives false.
        return fineLocationCheck && coarseLocationCheck
    }
}
