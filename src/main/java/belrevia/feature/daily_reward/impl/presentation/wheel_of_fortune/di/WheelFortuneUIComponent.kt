/*
 * Dagger component scoped to one fragment; it takes bindings from WheelFortuneComponent and
 * WheelFortuneUIModule and fills the fragment's injected members through inject.
 */
package belrevia.feature.daily_reward.impl.presentation.wheel_of_fortune.di

import belrevia.core.utils.di.general.FragmentScope
import belrevia.feature.daily_reward.impl.di.wheel_fortune.WheelFortuneComponent
import belrevia.feature.daily_reward.impl.presentation.wheel_of_fortune.WheelFortuneFragment

import dagger.Component

@FragmentScope
@Component(
    dependencies = [WheelFortuneComponent::class],
    modules = [WheelFortuneUIModule::class]
)
interface WheelFortuneUIComponent {

    fun inject(fragment: WheelFortuneFragment)

}
