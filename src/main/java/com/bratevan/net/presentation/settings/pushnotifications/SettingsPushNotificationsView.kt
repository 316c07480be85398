/*
 * View contract for push-notification settings, adding nothing beyond MvpView.
 */
package com.bratevan.net.presentation.settings.pushnotifications

import com.arellomobile.mvp.MvpView

interface SettingsPushNotificationsView : MvpView{
}
