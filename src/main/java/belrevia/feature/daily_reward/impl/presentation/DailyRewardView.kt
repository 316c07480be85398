/*
 * Describes the daily reward screen's view state and the user actions it can send. Model pairs a
 * loading, error or success status with bottom sheet content that may be absent, and Event lists
 * the clicks and the sheet dismissal.
 */
package belrevia.feature.daily_reward.impl.presentation

class DailyRewardView {
    data class Model(
        val initialStatus: InitialStatus = InitialStatus.Loading,
        val rewardBottomSheetContentUi: RewardBottomSheetContentUi? = null
    ) {
        sealed class InitialStatus {
            data object Loading: InitialStatus()
            data object Error: InitialStatus()

            /**
             * Carries what the loaded screen shows: one entry per reward day, the next reward
             * time, a description and the bonus data for the current reward.
             */
            data class Success(
                val items: List<RewardItemUIData>,
                val nextRewardTime: Long,
                val description: String,
                val coinsBonus: Int,
                val extraCoinsBonus: ExtraCoinsBonus,
            ): InitialStatus()
        }
    }

    sealed class Event {
        data object ClickNavigationButton: Event()
        data object ClickGetRewardButton: Event()
        data object ClickExtraCoinsLabel: Event()
        data object CloseBottomSheet: Event()
    }
}
