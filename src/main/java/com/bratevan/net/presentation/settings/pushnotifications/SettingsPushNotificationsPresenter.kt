/*
 * Moxy presenter for the push-notification settings view, with a view state injected.
 */
package com.bratevan.net.presentation.settings.pushnotifications

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter

@InjectViewState
class SettingsPushNotificationsPresenter : MvpPresenter<SettingsPushNotificationsView>() {
}
