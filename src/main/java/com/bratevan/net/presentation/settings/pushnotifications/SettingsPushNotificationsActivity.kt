/*
 * Activity for push-notification settings, built on the Moxy-aware AppCompat base.
 */
package com.bratevan.net.presentation.settings.pushnotifications

import com.bratevan.net.mvp.common.moxybase.MvpAppCompatActivity

class SettingsPushNotificationsActivity : MvpAppCompatActivity() {
}
