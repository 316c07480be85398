/*
 * Names each outcome the sympathy game's actor can report as one sealed case, carrying only the
 * data that outcome needs. The cases group into loading member portions and ending the game,
 * showing a member and going back to a previous one, paying coins to go back, wallet and
 * subscription changes, advertising, the notifications warning, and requests to open other screens
 * or leave. Most cases carry nothing, so an outcome with data is told apart by its type and its
 * fields alone.
 */
package belrevia.feature.like_or_not.api.domain.gameofsympathy

import belrevia.core.profile.api.domain.models.SubscriptionButtonOption
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import belrevia.feature.like_or_not.api.domain.gameofsympathy.state.State
import belrevia.feature.like_or_not.api.domain.models.GameOfSympathyMember

/**
 * What the actor made happen; the reducer turns each into the next state and the news publisher
 * into news for the screen.
 */
sealed class Effect {
    data object Refresh : Effect()
    /**
     * Both list cases allow null entries, unlike GetNextPortionSuccess, whose portion holds none.
     */
    data class UpdateUserList(val data: List<GameOfSympathyMember?>) : Effect()
    data class AddToUserList(val data: List<GameOfSympathyMember?>) : Effect()
    data object GetNextPortionLoading : Effect()
    data class GetNextPortionSuccess(val portion: List<GameOfSympathyMember>) : Effect()
    data object GetNextPortionError : Effect()
    data object EndReceiving : Effect()
    /**
     * NextPortionNotAvailable always carries a message; GameOver's may be null and is null by
     * default.
     */
    data class NextPortionNotAvailable(val message: String) : Effect()
    data class GameOver(val message: String? = null) : Effect()
    data object SilentWaitingNextPortion : Effect()
    data object ExplicitWaitingNextPortion : Effect()
    data class ShowUser(
        val user: GameOfSympathyMember,
        val availablePrevious: Boolean,
        val isPrevious: Boolean,
        val counterValue: Int,
    ) : Effect()
    data object GetMemberPhotosLoading : Effect()
    data object GetMemberPhotosError : Effect()
    data object MatchingLikes : Effect()
    data object NeedGetLikes : Effect()
    data class ShowError(val message: String?) : Effect()

    data object IsAllowPreviousProfileLoading : Effect()
    data object IsAllowPreviousProfileError : Effect()
    /**
     * Carries the state's own ProfileNotAllowedData type, so the state can take it as it comes.
     */
    data class PreviousProfileNotAllowed(val profileNotAllowedData: State.ProfileNotAllowedData) : Effect()
    data object HideGoBackNotAllowedWarning : Effect()
    data object PayGoBackLoading : Effect()
    data object PayGoBackSuccess : Effect()
    data object PayGoBackNetworkError : Effect()
    /**
     * Of the pay-to-go-back outcomes, only the service error carries the server's message; the
     * network and not-enough-coins cases carry none.
     */
    data class PayGoBackServiceError(val message: String) : Effect()
    data object PayGoBackNotEnoughCoins : Effect()
    data class InWalletChange(val coins: Int) : Effect()
    data class SubscriptionButtonOptionChange(val subscriptionButtonOption: SubscriptionButtonOption) : Effect()

    /**
     * The by-frequency display type may be null.
     */
    data class AdConfigReceived(val type: AdGroupEntity.DisplayType.ByFrequency?) : Effect()
    data class ShowAdvertising(val adItem: AdGroupEntity.Item) : Effect()
    data object ActivateAdDisplay : Effect()
    data object DeactivateAdDisplay : Effect()
    data object ErrorAdItem : Effect()
    data object UpdateAdItem : Effect()

    /**
     * Carries the whole PushNotificationWarningData from State, not just a visibility flag.
     */
    data class ChangeTurnOnPushNotifyWarningVisibility(
        val pushNotificationWarningData: State.PushNotificationWarningData
    ) : Effect()

    /**
     * From here on, only ShowFullSizePhoto carries data: the photo's position.
     */
    data object ShowChat : Effect()
    data object ShowProfile : Effect()
    data object ShowFilter : Effect()
    data class ShowFullSizePhoto(val position: Int) : Effect()
    data object TurnOnPushNotify : Effect()
    data object GetAbonement : Effect()
    data object StopAdvertising : Effect()
    data object Exit : Effect()
}
