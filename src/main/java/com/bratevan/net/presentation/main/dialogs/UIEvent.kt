/*
 * Lists each action the dialogs screen can report. DialogsScreen creates them, and
 * UIEventTransformer turns each one into a feature wish or drops it. The userId fields carry the
 * id of the row touched. The objects carry no data, so Confirm and Dismiss answer whichever dialog
 * is showing.
 */
package com.bratevan.net.presentation.main.dialogs

/**
 * What the member does on the dialogs screen; the filter indexes are those of ViewModel.
 */
sealed class UIEvent {
    data object ScreenShown : UIEvent()
    data object PullToRefresh : UIEvent()
    data object ScrolledToEnd : UIEvent()
    /**
     * Indexes out of range are not stopped here; the transformer drops them.
     */
    data class ChangeMessagesFilter(val index: Int) : UIEvent()
    data class ChangeUsersFilter(val index: Int) : UIEvent()
    data class ClickDialog(val userId: Int) : UIEvent()
    data class ClickBoldLabel(val userId: Int) : UIEvent()
    data class ClickFavoriteMenuItem(val userId: Int) : UIEvent()
    data class ClickDeleteMenuItem(val userId: Int) : UIEvent()
    data object ClickMarkAllAsRead : UIEvent()
    data object ClickConfirmButton : UIEvent()
    data object ClickDismissButton : UIEvent()
    data object ClickTurnOnPushNotifications : UIEvent()
}
