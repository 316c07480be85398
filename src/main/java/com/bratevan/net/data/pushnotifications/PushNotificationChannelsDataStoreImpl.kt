/*
 * Registers the app's notification channels with Android's NotificationManager and removes
 * channels under older ids. createChannels and createRegistrationChannel both go through
 * createChannel, which builds a high-importance channel with vibration and a custom sound and
 * registers it only when the id is missing or its stored name differs from the current string
 * resource. deleteLegacyChannels removes ids without the numeric prefix; the new ids never equal
 * them, so calling it before or after createChannels leaves the new channels in place. If the
 * notification service is unavailable, every method does nothing.
 */
package com.bratevan.net.data.pushnotifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.net.Uri
import com.bratevan.net.ContextHolder
import il.co.dateland.R

class PushNotificationChannelsDataStoreImpl : PushNotificationChannelsDataStore {

    private val contextHolder: ContextHolder

    constructor(contextHolder: ContextHolder) {
        this.contextHolder = contextHolder
    }

    private fun createChannel(id: String, channelNameStringId: Int, channelDescriptionStringId: Int) {
        // Points at the raw notification_sound resource by its numeric id inside this app's
        // package, in the android.resource scheme the platform can play.
        val soundUri = Uri.parse("android.resource://${contextHolder.context.packageName}/${R.raw.notification_sound}")
        // The nullable cast lets a missing service skip the whole method instead of throwing.
        val notificationManager = contextHolder.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        if (notificationManager != null) {
            // Null when no channel with this id exists, which sends control to creation.
            val channel = notificationManager.getNotificationChannel(id)
            // Comparing names makes a changed localized title, such as after a language switch,
            // re-register the channel; a channel whose name already matches is left alone, so a
            // changed description by itself is not applied.
            if (channel == null || channel.name != contextHolder.getString(channelNameStringId)) {
                // Importance, sound and vibration only take effect when the channel is first
                // created; for an existing id Android updates just the name and description,
                // keeping the user's own settings.
                val importance = NotificationManager.IMPORTANCE_HIGH
                val notificationChannel =
                    NotificationChannel(id, contextHolder.getString(channelNameStringId), importance)
                // Read from resources on each call, so it is in the current locale.
                notificationChannel.description = contextHolder.getString(channelDescriptionStringId)
                notificationChannel.enableVibration(true)
                // Durations in milliseconds: no delay, vibrate 500, pause 250.
                notificationChannel.vibrationPattern = longArrayOf(0, 500, 250)
                // USAGE_NOTIFICATION with the sonification content type plays the sound on the
                // notification audio stream at its volume.
                notificationChannel.setSound(
                    soundUri,
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build()
                )
                notificationManager.createNotificationChannel(notificationChannel)
            }
        }
    }

    override fun deleteLegacyChannels() {
        val notificationManager = contextHolder.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        if (notificationManager != null) {
            // Each of these 16 ids has a numerically prefixed counterpart among the channels
            // createChannels or createRegistrationChannel create, so without this both the old and
            // the new entry would remain in system settings.
            notificationManager.deleteNotificationChannel("NEW_LIKES")
            notificationManager.deleteNotificationChannel("MUTUAL_LIKES")
            notificationManager.deleteNotificationChannel("NEW_GIFTS")
            notificationManager.deleteNotificationChannel("NEW_MESSAGES")
            notificationManager.deleteNotificationChannel("REGISTRATION_REMINDERS")
            notificationManager.deleteNotificationChannel("PHOTO_REVIEW")
            notificationManager.deleteNotificationChannel("BIRTHDAY_GIFTS")
            notificationManager.deleteNotificationChannel("USERS_NEARBY")
            notificationManager.deleteNotificationChannel("RECENT_CHATS")
            notificationManager.deleteNotificationChannel("UNREAD_MESSAGES")
            notificationManager.deleteNotificationChannel("NEW_PROFILES")
            notificationManager.deleteNotificationChannel("FAVORITE_USERS")
            notificationManager.deleteNotificationChannel("SERVICE_REMINDERS")
            notificationManager.deleteNotificationChannel("PROMO_OFFERS")
            notificationManager.deleteNotificationChannel("ADS")
            notificationManager.deleteNotificationChannel("POSSIBLE_MATCHES")
        }
    }

    /**
     * Kept apart from createChannels, which does not create 1014_REGISTRATION_REMINDERS, so this
     * channel can be registered on its own.
     */
    override fun createRegistrationChannel() {
        createChannel(
            id = "1014_REGISTRATION_REMINDERS",
            channelNameStringId = R.string.push_notification_channels_title_finish_registration,
            channelDescriptionStringId = R.string.push_notification_channels_description_finish_registration
        )
    }

    /**
     * Creates 16 channels one by one; each call checks and registers independently, so calling
     * this again only re-registers channels that are missing or whose title string changed.
     */
    override fun createChannels() {
        createChannel(
            id = "1002_NEW_LIKES",
            channelNameStringId = R.string.push_notification_channels_title_like,
            channelDescriptionStringId = R.string.push_notification_channels_description_like
        )
        createChannel(
            id = "1003_MUTUAL_LIKES",
            channelNameStringId = R.string.push_notification_channels_title_like_match,
            channelDescriptionStringId = R.string.push_notification_channels_description_like_match
        )
        createChannel(
            id = "1005_NEW_GIFTS",
            channelNameStringId = R.string.push_notification_channels_title_gift,
            channelDescriptionStringId = R.string.push_notification_channels_description_gift
        )
        createChannel(
            id = "1004_NEW_VISITS",
            channelNameStringId = R.string.push_notification_channels_title_visit,
            channelDescriptionStringId = R.string.push_notification_channels_description_visit
        )
        createChannel(
            id = "1000_NEW_MESSAGES",
            channelNameStringId = R.string.push_notification_channels_title_message,
            channelDescriptionStringId = R.string.push_notification_channels_description_message
        )
        createChannel(
            id = "1012_PHOTO_REVIEW",
            channelNameStringId = R.string.push_notification_channels_title_photo_moderation,
            channelDescriptionStringId = R.string.push_notification_channels_description_photo_moderation
        )
        createChannel(
            id = "1006_BIRTHDAY_GIFTS",
            channelNameStringId = R.string.push_notification_channels_title_birthday_gift,
            channelDescriptionStringId = R.string.push_notification_channels_description_birthday_gift
        )
        createChannel(
            id = "1011_USERS_NEARBY",
            channelNameStringId = R.string.push_notification_channels_title_near_you,
            channelDescriptionStringId = R.string.push_notification_channels_description_near_you
        )
        createChannel(
            id = "1008_RECENT_CHATS",
            channelNameStringId = R.string.push_notification_channels_title_chatted_once,
            channelDescriptionStringId = R.string.push_notification_channels_description_chatted_once
        )
        createChannel(
            id = "1001_UNREAD_MESSAGES",
            channelNameStringId = R.string.push_notification_channels_title_unread_messages,
            channelDescriptionStringId = R.string.push_notification_channels_description_unread_messages
        )
        createChannel(
            id = "1009_NEW_PROFILES",
            channelNameStringId = R.string.push_notification_channels_title_match_agent,
            channelDescriptionStringId = R.string.push_notification_channels_description_match_agent
        )
        createChannel(
            id = "1007_FAVORITE_USERS",
            channelNameStringId = R.string.push_notification_channels_title_favorites_update,
            channelDescriptionStringId = R.string.push_notification_channels_description_favorites_update
        )
        createChannel(
            id = "1013_SERVICE_REMINDERS",
            channelNameStringId = R.string.push_notification_channels_title_service_reminder,
            channelDescriptionStringId = R.string.push_notification_channels_description_service_reminder
        )
        createChannel(
            id = "1015_PROMO_OFFERS",
            channelNameStringId = R.string.push_notification_channels_title_promo_offer,
            channelDescriptionStringId = R.string.push_notification_channels_description_promo_offer
        )
        createChannel(
            id = "1016_ADS",
            channelNameStringId = R.string.push_notification_channels_title_ad_offer,
            channelDescriptionStringId = R.string.push_notification_channels_description_ad_offer
        )
        // The last of the 16; unlike the others it is not among the ids PermissionsDataStoreImpl
        // checks when deciding whether push is enabled.
        createChannel(
            id = "1010_POSSIBLE_MATCHES",
            channelNameStringId = R.string.push_notification_channels_possible_matches,
            channelDescriptionStringId = R.string.push_notification_channels_description_possible_matches
        )
    }
}
