package belrevia.feature.daily_reward.api.domain.wheel_of_fortune

import belrevia.core.network.api.core.ApiResult
import belrevia.core.profile.api.domain.models.SubscriptionsOption
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.inapp_billing.api.domain.models.free_coins.FreeCoinsPayway
import belrevia.feature.inapp_billing.api.domain.models.free_coins.WheelFortuneRewardItem
import com.arkivanov.mvikotlin.core.store.Store

/**
 * The wheel of fortune: free spins first, then spins bought with coins; a subscription doubles
 * the reward.
 */
interface WheelFortuneStore : Store<WheelFortuneStore.Intent, WheelFortuneStore.State, WheelFortuneStore.Label> {

    sealed class Intent {
        data object Exit : Intent()
        data object GetAbonement : Intent()
        /** The wheel has stopped turning. */
        data object ResetSpinStatus : Intent()
        data object SpinWheelFortune : Intent()
        /** The reward has been seen. */
        data object ConsumeReward : Intent()
        data object ClearAlertMessage : Intent()
    }

    data class State(
        val wheelOfFortuneResult: ApiResult<FreeCoinsPayway.WheelOfFortune> = ApiResult.Loading,
        /** The last spin; null before one or once its reward is seen. */
        val spinResult: ApiResult<WheelFortuneRewardItem>? = null,
        val gender: Gender = Gender.Male,
        val subscriptionsOption: SubscriptionsOption = SubscriptionsOption.Free,
        /** The subscription's extras are open: rewards are doubled. */
        val hasAbonement: Boolean = false,
        val inWallet: Int = 0,
        /** A subscription offer beside the wheel; nothing in this screen's chain offers one. */
        val hasAbonementPair: Boolean = false,
        val abonementPair: Pair<String, String>? = null,
        val abonementDiscount: Int = 0,
        val alert: Alert? = null,
    ) {
        sealed class Alert {
            data object NetworkError : Alert()
            data class ServiceError(val message: String) : Alert()
        }
    }

    sealed class Label {
        data object NavigationBack : Label()
        data object NavigationGetCoins : Label()
        data object NavigationGetAbonement : Label()
        data object NetworkError : Label()
    }
}
