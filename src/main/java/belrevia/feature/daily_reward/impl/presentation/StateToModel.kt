/*
 * Turns each daily reward store state into the screen model. The initial status follows the reward
 * state directly for loading and error. On success it builds one UI item per reward day, marks the
 * first untaken day as current, and picks the bonus, the description and the extra coins label
 * from the gender and the subscription option. Separately, whenever the state carries reward
 * notify data, it builds bottom sheet content whose text depends on whether the reward was
 * granted.
 */
package belrevia.feature.daily_reward.impl.presentation

import android.content.res.Resources
import android.util.Log
import belrevia.core.profile.api.domain.models.SubscriptionsOption
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.daily_reward.api.domain.DailyRewardStore
import il.co.dateland.R
import belrevia.feature.inapp_billing.api.domain.models.free_coins.FreeCoinsPayway

/**
 * Implementing the function type lets this mapper be passed anywhere a state-to-model function is
 * expected, and Resources supplies every displayed string.
 */
class StateToModel(
    private val resources: Resources
): (DailyRewardStore.State) -> DailyRewardView.Model {
    override fun invoke(state: DailyRewardStore.State): DailyRewardView.Model {
        Log.e("StateToModel", "state $state")
        val initialStatus: DailyRewardView.Model.InitialStatus = when (val s = state.dailyRewardState) {
            is DailyRewardStore.State.DailyRewardState.Error -> DailyRewardView.Model.InitialStatus.Error

            DailyRewardStore.State.DailyRewardState.Loading -> DailyRewardView.Model.InitialStatus.Loading

            is DailyRewardStore.State.DailyRewardState.Success -> {
                // When every item is taken, indexOfFirst gives -1 and the lookup of coinsBonus
                // below uses the last item instead.
                val originalRewardItems = s.dailyRewards.rewardItems
                // The current reward is the first one that has not been taken yet
                val currentRewardItemIndex = originalRewardItems.indexOfFirst { !it.isTaken }
                // coinsCount is read from the end of rewardCoins(). With 10 values and 7 items,
                // item 0 reads index 3 and item 6 reads index 9. rewardCoins() therefore needs at
                // least as many values as there are items, or the index goes negative and the
                // lookup throws.
                val rewardItems = originalRewardItems.mapIndexed { index, item ->
                    RewardItemUIData(
                        coinsCount = rewardCoins()[rewardCoins().size - originalRewardItems.size + index].toInt(),
                        coinsBonus = item.coinsBonus,
                        day = item.day,
                        status = when {
                            // Untaken items after the current one become Disabled. For example,
                            // taken, taken, untaken, untaken maps to Taken, Taken, Current,
                            // Disabled.
                            index == currentRewardItemIndex -> RewardItemUIData.Status.Current
                            item.isTaken -> RewardItemUIData.Status.Taken
                            else -> RewardItemUIData.Status.Disabled
                        }
                    )
                }
                val nextRewardTime = s.nextRewardTime
                // Each gender-dependent text here is an exhaustive when over Gender, so adding a
                // Gender value requires a new branch in every such block.
                val description = when (state.gender) {
                    Gender.Female -> resources.getString(R.string.daily_reward_description_female)
                    Gender.Male -> resources.getString(R.string.daily_reward_description_male)
                }
                // With the current item at index 2, the third item's bonus is shown. An empty
                // reward list gives index -1 and an empty list for last(), which throws
                // NoSuchElementException.
                val coinsBonus = originalRewardItems.getOrElse(currentRewardItemIndex) { originalRewardItems.last() }.coinsBonus
                // Free shows no label, while PaidClose and PaidOpen each get their own
                // gender-specific text wrapped in Need or Already.
                val extraCoinsBonus = when(state.subscriptionsOption) {
                    SubscriptionsOption.Free -> ExtraCoinsBonus.None

                    SubscriptionsOption.PaidClose -> ExtraCoinsBonus.Need(
                        when (state.gender) {
                            Gender.Female -> resources.getString(R.string.daily_reward_extra_need_female)
                            Gender.Male -> resources.getString(R.string.daily_reward_extra_need_male)
                        }
                    )

                    SubscriptionsOption.PaidOpen -> ExtraCoinsBonus.Already(
                        when (state.gender) {
                            Gender.Female -> resources.getString(R.string.daily_reward_extra_already_female)
                            Gender.Male -> resources.getString(R.string.daily_reward_extra_already_male)
                        }
                    )
                }

                DailyRewardView.Model.InitialStatus.Success(
                    items = rewardItems,
                    nextRewardTime = nextRewardTime,
                    description = description,
                    coinsBonus = coinsBonus,
                    extraCoinsBonus = extraCoinsBonus
                )
            }
        }

        val rewardedNotifyData = state.rewardedNotifyData

        // The status and the bottom sheet are built independently, so the sheet can appear over a
        // loading, error or success status.
        return DailyRewardView.Model(
            initialStatus = initialStatus,
            rewardBottomSheetContentUi = rewardedNotifyData?.let {
                RewardBottomSheetContentUi(
                    title = rewardedNotifyData.title,
                    description = when {
                        rewardedNotifyData.isRewarded -> when (state.gender) {
                            Gender.Female -> resources.getString(R.string.daily_reward_rewarded_female)
                            Gender.Male -> resources.getString(R.string.daily_reward_rewarded_male)
                        }
                        else -> when (state.gender) {
                            Gender.Female -> resources.getString(R.string.daily_reward_not_rewarded_female)
                            Gender.Male -> resources.getString(R.string.daily_reward_not_rewarded_male)
                        }
                    },
                    coinsCount = rewardedNotifyData.amount.toString(),
                )
            }
        )
    }
}
