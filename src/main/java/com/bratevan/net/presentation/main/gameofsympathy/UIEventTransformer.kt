/*
 * Turns each UI event from the game-of-sympathy screen into the feature's Wish. The bindings
 * factory uses it on the connection from the fragment to the feature. Only ClickPhoto carries
 * data, the photo position. Several events map to wishes with different names: closing the push
 * warning asks to be reminded later, the settings button turns on push notifications, and a ready
 * advertisement activates advertising.
 */
package com.bratevan.net.presentation.main.gameofsympathy

import androidx.compose.runtime.internal.StabilityInferred
import belrevia.feature.like_or_not.api.domain.gameofsympathy.Wish

@StabilityInferred(parameters = 0)
class UIEventTransformer : Function1<UIEvent, Wish> {
    override fun invoke(uiEvent: UIEvent): Wish {
        // A when used as a return value with no else branch compiles only if it covers every
        // UIEvent case, so any new event needs a line here.
        return when (uiEvent) {
            is UIEvent.ViewedProfile -> Wish.Viewed
            is UIEvent.ClickFilterItemMenu -> Wish.ShowFilter
            is UIEvent.ClickPhoto -> Wish.ShowFullSizePhoto(uiEvent.position)
            is UIEvent.ClickLikeButton -> Wish.Like
            is UIEvent.ClickDislikeButton -> Wish.Dislike
            is UIEvent.ClickPreviousButton -> Wish.Previous
            is UIEvent.ClickOpenProfileButton -> Wish.ShowProfile
            is UIEvent.ClickOpenChatButton -> Wish.ShowChat
            is UIEvent.ClickMatchSympathyContinueButton -> Wish.Continue
            is UIEvent.ClickCommercialBreakContinueButton -> Wish.CommercialBreakContinue
            is UIEvent.Refresh -> Wish.Refresh
            is UIEvent.AdvertisingIsReady -> Wish.AdvertisingActivate
            is UIEvent.AdvertisingIsNotLoaded -> Wish.AdvertisingNotLoaded
            is UIEvent.ClickClosePushNotifyWarningButton -> Wish.TurnOnPushNotifyRemindMeLater
            is UIEvent.ClickGoToSettingsPushNotifyButton -> Wish.TurnOnPushNotify
            is UIEvent.UpdatePushNotifyWarningStatus -> Wish.UpdatePushNotifyWarningStatus
            is UIEvent.ClickCloseGoBackDialogButton -> Wish.HideGoBackLockWarning
            is UIEvent.ClickGetAbonementButton -> Wish.GetAbonement
            is UIEvent.ClickStopAdvertisingButton -> Wish.StopAdvertising
            is UIEvent.ClickPayGoBackButton -> Wish.PayGoBack
        }
    }
}
