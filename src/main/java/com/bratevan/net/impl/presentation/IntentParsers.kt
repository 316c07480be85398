package com.bratevan.net.impl.presentation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import belrevia.core.utils.domain.models.DeepLinkingDataModel
import belrevia.core.utils.domain.models.NotificationDataModel
import il.co.dateland.R
import org.parceler.Parcels

/**
 * What a tap on the app's home screen widget opened the app with.
 */
data class WidgetClickData(val action: String)

internal const val EXTRA_NOTIFICATION_DATA = "notification_data"
internal const val EXTRA_INNER_NOTIFICATION = "innerNotification"
internal const val EXTRA_WIDGET_CLICK = "widget_click"

/**
 * The push the app was opened from, as MyFirebaseMessagingService puts it in the intent.
 */
fun Intent.getPushNotificationData(): NotificationDataModel? =
    getParcelableExtra<Parcelable>(EXTRA_NOTIFICATION_DATA)?.let { Parcels.unwrap<NotificationDataModel>(it) }

fun Intent.getWidgetClickData(): WidgetClickData? =
    getStringExtra(EXTRA_WIDGET_CLICK)?.let(::WidgetClickData)

/**
 * An app link of the app's link host: a_target names the screen, a_hash signs the member in (the
 * member id is its number before the first '-'), a_m names the link and a_h is an email
 * confirmation code. Any other link gives null.
 */
fun Intent.parseAppLink(context: Context): DeepLinkingDataModel? {
    val uri: Uri = data ?: return null
    if (uri.host != context.getString(R.string.deep_links_host)) return null

    val hash = uri.getQueryParameter("a_hash")
    val hashParts = hash?.split("-")
    return DeepLinkingDataModel(
        type = DeepLinkingDataModel.Type.of(uri.getQueryParameter("a_target")),
        // Only a number before the '-' names a member: AppStoreFactory reads it as an Int.
        memberId = if (hashParts != null && hashParts.size > 1) hashParts[0].takeIf { it.toIntOrNull() != null } else null,
        authHash = hash.orEmpty(),
        linkId = uri.getQueryParameter("a_m").orEmpty(),
        emailConfirmCode = uri.getQueryParameter("a_h").orEmpty(),
    )
}
