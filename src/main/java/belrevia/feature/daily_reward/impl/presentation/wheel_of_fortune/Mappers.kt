/*
 * Translates each wheel-of-fortune screen event into the store intent it triggers, one to one; the
 * exhaustive when makes every new Event need a mapping here.
 */
package belrevia.feature.daily_reward.impl.presentation.wheel_of_fortune

import belrevia.feature.daily_reward.api.domain.wheel_of_fortune.WheelFortuneStore

internal val eventToIntent: (WheelFortuneView.Event) -> WheelFortuneStore.Intent = { event ->
  when (event) {
    WheelFortuneView.Event.ClickNavigationButton -> WheelFortuneStore.Intent.Exit
    WheelFortuneView.Event.ClickSpinButton -> WheelFortuneStore.Intent.SpinWheelFortune
    // The end of the wheel spin resets the spin status instead of starting a new action.
    WheelFortuneView.Event.EndWheelSpin -> WheelFortuneStore.Intent.ResetSpinStatus
    // The double-reward button requests an abonement, not the reward itself.
    WheelFortuneView.Event.ClickDoubleRewardButton -> WheelFortuneStore.Intent.GetAbonement
    WheelFortuneView.Event.ClickGetRewardButton -> WheelFortuneStore.Intent.ConsumeReward
    WheelFortuneView.Event.ClickClearAlertMessageButton ->
        WheelFortuneStore.Intent.ClearAlertMessage
  }
}
