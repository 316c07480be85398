package com.bratevan.net.impl.presentation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.bratevan.net.models.entities.innernotifications.InnerNotification
import belrevia.core.utils.domain.models.DeepLinkingDataModel
import belrevia.core.utils.domain.models.NotificationDataModel
import il.co.dateland.R
import kotlinx.coroutines.launch
import org.parceler.Parcels

/**
 * What a tap on the app's home screen widget opened the app with.
 */
data class WidgetClickData(val action: String)

private const val EXTRA_NOTIFICATION_DATA = "notification_data"
private const val EXTRA_INNER_NOTIFICATION = "innerNotification"
private const val EXTRA_WIDGET_CLICK = "widget_click"

/**
 * The push the app was opened from, as MyFirebaseMessagingService puts it in the intent.
 */
fun Intent.getPushNotificationData(): NotificationDataModel? =
    getParcelableExtra<Parcelable>(EXTRA_NOTIFICATION_DATA)?.let { Parcels.unwrap<NotificationDataModel>(it) }

fun Intent.getWidgetClickData(): WidgetClickData? =
    getStringExtra(EXTRA_WIDGET_CLICK)?.let(::WidgetClickData)

/**
 * An app link of the app's link host: a_target names the screen, a_hash signs the member in (the
 * member id is its part before the first '-'), a_m names the link and a_h is an email
 * confirmation code. Any other link gives null.
 */
fun Intent.parseAppLink(context: Context): DeepLinkingDataModel? {
    val uri: Uri = data ?: return null
    if (uri.host != context.getString(R.string.deep_links_host)) return null

    val hash = uri.getQueryParameter("a_hash")
    val hashParts = hash?.split("-")
    return DeepLinkingDataModel(
        type = DeepLinkingDataModel.Type.of(uri.getQueryParameter("a_target")),
        memberId = if (hashParts != null && hashParts.size > 1) hashParts[0] else null,
        authHash = hash.orEmpty(),
        linkId = uri.getQueryParameter("a_m").orEmpty(),
        emailConfirmCode = uri.getQueryParameter("a_h").orEmpty(),
    )
}

/**
 * Runs the action once the activity is resumed, so that what it dispatches reaches the binder
 * and the navigator; at once if it already is.
 */
internal fun AppActivity.enqueueAction(action: () -> Unit) {
    lifecycleScope.launch {
        withResumed(action)
    }
}

/**
 * A tap on an in-app banner opens the screen of what it is about.
 */
internal fun AppActivity.handleInnerNotification(intent: Intent) {
    val notification = intent.getParcelableExtra<Parcelable>(EXTRA_INNER_NOTIFICATION)
        ?.let { Parcels.unwrap<InnerNotification>(it) }
        ?: return
    mviView.dispatch(Event.OpenInnerNotification(notification))
}

internal fun AppActivity.handlePushNotification(intent: Intent): Boolean {
    val data = intent.getPushNotificationData() ?: return false
    mviView.dispatch(Event.Init(deepLinkData = null, notificationData = data, widgetClickData = null))
    return true
}

internal fun AppActivity.handleAppLink(intent: Intent): Boolean {
    val data = intent.parseAppLink(this) ?: return false
    mviView.dispatch(Event.Init(deepLinkData = data, notificationData = null, widgetClickData = null))
    return true
}

internal fun AppActivity.handleWidgetClick(intent: Intent): Boolean {
    val data = intent.getWidgetClickData() ?: return false
    mviView.dispatch(Event.Init(deepLinkData = null, notificationData = null, widgetClickData = data))
    return true
}

/**
 * Once a new intent has been handled, the one the activity was started with no longer leads
 * anywhere: a later start of the chain must not replay its push, link or widget tap.
 */
internal fun AppActivity.setIntentHandled(isHandled: Boolean) {
    if (!isHandled) return
    intent = Intent(intent).apply {
        removeExtra(EXTRA_NOTIFICATION_DATA)
        removeExtra(EXTRA_INNER_NOTIFICATION)
        removeExtra(EXTRA_WIDGET_CLICK)
        data = null
    }
}
