package belrevia.feature.daily_reward.api.domain

/**
 * Where the daily reward screen leads: back, or to the subscription that doubles the reward.
 */
interface DailyRewardRouter {

    fun close()
    fun openAbonementDoubleReward()

}
