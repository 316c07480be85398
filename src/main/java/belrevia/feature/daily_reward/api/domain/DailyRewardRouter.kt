package belrevia.feature.daily_reward.api.domain

/**
 * Navigation entry points to the two reward games: wheel and slots.
 */
interface DailyRewardRouter {

    fun openWheelOfFortune()
    fun openSlots()

}
