package belrevia.feature.daily_reward.api.domain

import belrevia.core.profile.api.domain.models.SubscriptionsOption
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.inapp_billing.api.domain.models.free_coins.FreeCoinsPayway
import com.arkivanov.mvikotlin.core.store.Store

/**
 * The daily reward: the ladder of days, taking today's coins, and the subscription's extra coins.
 */
interface DailyRewardStore : Store<DailyRewardStore.Intent, DailyRewardStore.State, DailyRewardStore.Label> {

    sealed class Intent {
        data object Exit : Intent()
        data object GetReward : Intent()
        data object ExtraCoins : Intent()
        data object CloseBottomSheet : Intent()
    }

    data class State(
        val dailyRewardState: DailyRewardState = DailyRewardState.Loading,
        val gender: Gender = Gender.Male,
        val subscriptionsOption: SubscriptionsOption = SubscriptionsOption.Free,
        /** What the last take gave, shown in the bottom sheet until it is closed. */
        val rewardedNotifyData: RewardedNotifyData? = null,
        val loading: Boolean = false,
    ) {
        sealed class DailyRewardState {
            data object Loading : DailyRewardState()
            data class Error(val message: String) : DailyRewardState()
            data class Success(
                val dailyRewards: FreeCoinsPayway.DailyRewards,
                val nextRewardTime: Long,
            ) : DailyRewardState()
        }

        data class RewardedNotifyData(
            val title: String,
            val amount: Int,
            val isRewarded: Boolean,
        )
    }

    sealed class Label {
        data object NavigationBack : Label()
        /** To the subscription that doubles the reward. */
        data object NavigationExtraCoins : Label()
        data class Rewarded(val amount: Int) : Label()
        data class ServiceError(val message: String) : Label()
        data object NetworkError : Label()
    }
}
