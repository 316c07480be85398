package com.bratevan.net.impl.presentation

import android.content.Intent
import android.os.Parcelable
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.bratevan.net.models.entities.innernotifications.InnerNotification
import kotlinx.coroutines.launch
import org.parceler.Parcels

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
