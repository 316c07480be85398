/*
 * Hands Moxy the view state for this presenter. Each getViewState call returns a new, empty
 * SettingsPushNotificationsView$$State.
 */
package com.bratevan.net.presentation.settings.pushnotifications

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

//为 SettingsPushNotificationsPresenter 提供 ViewState（Moxy 按类名查找）
open class `SettingsPushNotificationsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?>? {
        return `SettingsPushNotificationsView$$State`()
    }
}
