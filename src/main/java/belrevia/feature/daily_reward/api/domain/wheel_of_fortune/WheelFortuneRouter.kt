/*
 * Navigation contract for the wheel of fortune, covering the wheel, its result screen and its
 * rules screen.
 */
package belrevia.feature.daily_reward.api.domain.wheel_of_fortune

interface WheelFortuneRouter {
    fun openWheel()
    fun openWheelResult()
    fun openWheelRules()
}
