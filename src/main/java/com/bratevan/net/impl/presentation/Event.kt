package com.bratevan.net.impl.presentation

import com.bratevan.net.models.entities.innernotifications.InnerNotification
import belrevia.core.utils.domain.models.DeepLinkingDataModel
import belrevia.core.utils.domain.models.NotificationDataModel

/**
 * What AppActivity and its drawer and bottom bar report to AppBinder.
 */
sealed class Event {
    /**
     * The activity has no screen yet; the app link, push or widget tap it was opened with, if any.
     */
    data class Init(
        val deepLinkData: DeepLinkingDataModel?,
        val notificationData: NotificationDataModel?,
        val widgetClickData: WidgetClickData?,
    ) : Event()

    /** A tap on an in-app banner. */
    data class OpenInnerNotification(val notification: InnerNotification) : Event()

    data class SendInstallReferrerData(val referrer: String) : Event()

    /** The member's main screen (search or the game) is shown. */
    data object MainScreenShowed : Event()

    data object EnableOpenAppAdvertising : Event()
    data object DisableOpenAppAdvertising : Event()

    data object ClickDrawerHeader : Event()
    data object ClickDrawerGetAbonementButton : Event()
    data object ClickDrawerGifts : Event()
    data object ClickDrawerMyPhoto : Event()
    data object ClickDrawerPolls : Event()
    data object ClickDrawerMessages : Event()
    data object ClickDrawerGameOfSympathy : Event()
    data object ClickDrawerMyGuests : Event()
    data object ClickDrawerSearch : Event()
    data object ClickDrawerSympathies : Event()
    data object ClickDrawerBalance : Event()
    data object ClickDrawerDailyRewards : Event()
    data object ClickDrawerSettings : Event()
    data object ClickDrawerHelp : Event()

    data object ClickBottomBarMessages : Event()
    data object ClickBottomBarMyGuests : Event()
    data object ClickBottomBarMyProfile : Event()
    data object ClickBottomBarGameOfSympathy : Event()
    data object ClickBottomBarSearch : Event()
}
