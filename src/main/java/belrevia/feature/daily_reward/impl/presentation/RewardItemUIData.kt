package belrevia.feature.daily_reward.impl.presentation

import belrevia.feature.daily_reward.api.domain.DailyRewardStore

/**
 * One day of the reward ladder as the screen shows it.
 */
data class RewardItemUIData(
    val coinsCount: Int,
    val coinsBonus: Int,
    val day: Int,
    val status: Status,
) {
    sealed class Status {
        data object Current : Status()
        data object Taken : Status()
        data object Disabled : Status()
    }
}

/**
 * The label about the subscription's extra coins: none for a free account, an offer while the
 * subscription's extras are closed, a note once they are open.
 */
sealed class ExtraCoinsBonus {
    data object None : ExtraCoinsBonus()
    data class Need(val text: String) : ExtraCoinsBonus()
    data class Already(val text: String) : ExtraCoinsBonus()
}

/**
 * The bottom sheet shown after taking a reward.
 */
data class RewardBottomSheetContentUi(
    val title: String,
    val description: String,
    val coinsCount: String,
)

/**
 * The coins of each day of the ladder, the last days of the longest ladder first to last; a ladder
 * of n days takes the last n.
 */
fun rewardCoins(): List<String> = listOf("5", "10", "15", "20", "25", "30", "40", "50", "75", "100")

/**
 * Every event of the screen has its intent.
 */
fun eventToIntentMapper(): (DailyRewardView.Event) -> DailyRewardStore.Intent? = { event ->
    when (event) {
        DailyRewardView.Event.ClickNavigationButton -> DailyRewardStore.Intent.Exit
        DailyRewardView.Event.ClickGetRewardButton -> DailyRewardStore.Intent.GetReward
        DailyRewardView.Event.ClickExtraCoinsLabel -> DailyRewardStore.Intent.ExtraCoins
        DailyRewardView.Event.CloseBottomSheet -> DailyRewardStore.Intent.CloseBottomSheet
    }
}
