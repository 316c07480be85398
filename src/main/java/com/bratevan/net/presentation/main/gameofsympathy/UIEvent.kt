/*
 * The closed set of the game screen's user actions and lifecycle signals, sent by the container
 * fragment through dispatchEvent. Because the class is sealed, an exhaustive when over it must
 * handle every subtype.
 */
package com.bratevan.net.presentation.main.gameofsympathy

/**
 * What the player does on the game's screen; UIEventTransformer makes each a wish of the feature.
 */
sealed class UIEvent {
    /**
     * Sent when uiState changes to ShowingProfile, not on a tap.
     */
    data object ViewedProfile : UIEvent()
    data object ClickFilterItemMenu : UIEvent()
    /**
     * position is the index of the tapped photo in the pager.
     */
    data class ClickPhoto(val position: Int) : UIEvent()
    data object ClickLikeButton : UIEvent()
    data object ClickDislikeButton : UIEvent()
    data object ClickPreviousButton : UIEvent()
    data object ClickOpenProfileButton : UIEvent()
    data object ClickOpenChatButton : UIEvent()
    data object ClickMatchSympathyContinueButton : UIEvent()
    data object ClickCommercialBreakContinueButton : UIEvent()
    data object Refresh : UIEvent()
    /**
     * The two advertising events report whether an ad loaded.
     */
    data object AdvertisingIsReady : UIEvent()
    data object AdvertisingIsNotLoaded : UIEvent()
    data object ClickClosePushNotifyWarningButton : UIEvent()
    data object ClickGoToSettingsPushNotifyButton : UIEvent()
    data object UpdatePushNotifyWarningStatus : UIEvent()
    data object ClickCloseGoBackDialogButton : UIEvent()
    data object ClickGetAbonementButton : UIEvent()
    data object ClickStopAdvertisingButton : UIEvent()
    data object ClickPayGoBackButton : UIEvent()
}
