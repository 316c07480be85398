package com.bratevan.net.utils.analytics

import android.os.Bundle
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.mvp.models.DeepLinkingDataModel
import com.bratevan.net.mvp.models.gcm.NotificationDataModel
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Reports how the member came into the main screen: from a push or from a link. Like
 * SendEventUtils, events go to Firebase Analytics; a missing value is left out.
 */
object AnalyticsTracker {

    const val EVENT_NOTIFICATION_OPENED = "notification_opened"
    const val EVENT_DEEP_LINK_OPENED = "deep_link_opened"

    fun trackNotificationOpened(data: NotificationDataModel) {
        log(EVENT_NOTIFICATION_OPENED, Bundle().apply {
            data.pushType?.let { putString("push_type", it) }
            data.pushId?.let { putInt("push_id", it) }
        })
    }

    fun trackDeepLink(data: DeepLinkingDataModel) {
        log(EVENT_DEEP_LINK_OPENED, Bundle().apply {
            data.type?.let { putString("type", it) }
            data.a_m?.let { putString("link", it) }
        })
    }

    private fun log(event: String, params: Bundle) {
        FirebaseAnalytics.getInstance(BrateVanApplication.getAppContext()).logEvent(event, params)
    }
}
