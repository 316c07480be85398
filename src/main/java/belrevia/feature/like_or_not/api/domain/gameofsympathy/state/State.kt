/*
 * Holds one immutable snapshot of the like-or-not game screen: loading and error flags, the user
 * queue and current card, wallet balance, gender filters, going-back and game-over data, ad timing
 * fields and push-permission status. Every field has a default except subscriptionButtonOption, so
 * a state can be built from that value alone. New states come from copy().
 */
package belrevia.feature.like_or_not.api.domain.gameofsympathy.state

import belrevia.core.profile.api.domain.models.SubscriptionButtonOption
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import belrevia.feature.like_or_not.api.domain.models.GameOfSympathyMember

data class State(
    val subscriptionButtonOption: SubscriptionButtonOption,
    val inWallet: Int = 0,
    val readyState: Boolean = true,
    val isError: Boolean = false,
    val isCommercialBreak: Boolean = false,
    val isAllowAdDisplay: Boolean = false,
    val adError: Boolean = false,
    val usersPortionLoading: Boolean = false,
    // загрузки фоток для ленты свайпов
    val userPhotosLoading: Boolean = false,

    val users: List<GameOfSympathyMember?> = mutableListOf(),
    val currentUser: GameOfSympathyMember? = null,
    val myPhotoUrl: String? = null,
    val myGender: Gender = Gender.Male,
    val lookGender: Gender = Gender.Female,
    val needSubscription: Boolean = false,
    val availablePrevious: Boolean = false,
    val isPrevious: Boolean = false,
    val profileNotAllowedData: ProfileNotAllowedData? = null,
    val isAllowPreviousProfileProcessing: Boolean = false,
    val payGoBackIsProcessing: Boolean = false,
    val waitingNextPortion: WaitingType = WaitingType.None,
    val isAllSetReceived: Boolean = false,
    val isGameOver: Boolean = false,
    val gameOverMessage: String = "",
    val defaultEndGameMessage: String = "",
    val isPurchasesEndpointEnabled: Boolean = false,
    val matchLikes: Boolean = false,
    val showedUserCounter: Int = 0,
    val adDisplayType: AdGroupEntity.DisplayType.ByFrequency? = null,
    val adItem: AdGroupEntity.Item? = null,
    val lastTimeUpdateAdItem: Long = 0L,
    val pushNotificationWarningData: PushNotificationWarningData = PushNotificationWarningData(),
) {

    // Sealed with three singleton objects, so a when over it can cover every case without an else
    // branch; State starts at None.
    sealed class WaitingType {
        data object None: WaitingType()
        data object Explicit: WaitingType()
        data object Silent: WaitingType()
    }

    // A plain class, not a data class, so equals compares by reference: two State copies holding
    // separate but equal instances are not equal.
    class ProfileNotAllowedData(
        val price: Int,
        val needAbonement: Boolean
    )

    // Both flags default to true, so a fresh instance reports needsWarning as false.
    data class PushNotificationWarningData(
        val allowInSystem: Boolean = true,
        val allowInProfile: Boolean = true
    ){
        /**
         * Computed on each read and not stored, so copy() cannot leave it stale; allowInSystem =
         * true with allowInProfile = false gives true.
         */
        val needsWarning: Boolean
            get() = !allowInSystem || !allowInProfile
    }

}
