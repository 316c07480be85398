/*
 * View state that is also the view. It declares no commands, so it queues nothing.
 */
package com.bratevan.net.presentation.settings.pushnotifications

import com.arellomobile.mvp.viewstate.MvpViewState

open class `SettingsPushNotificationsView$$State` :
    MvpViewState<SettingsPushNotificationsView>(),
    SettingsPushNotificationsView{
}
