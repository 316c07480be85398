/*
 * Builds the fragment's DI graph in one call. The parent store component is made from dependencies
 * reached through the fragment, and a new UI module wraps the fragment itself.
 */
package belrevia.feature.daily_reward.impl.presentation.wheel_of_fortune.di

import androidx.compose.runtime.internal.StabilityInferred

import belrevia.core.utils.di.general.findDependenciesHolder
import belrevia.feature.daily_reward.impl.di.wheel_fortune.WheelFortuneDependencies
import belrevia.feature.daily_reward.impl.di.wheel_fortune.WheelFortuneStoreComponent
import belrevia.feature.daily_reward.impl.presentation.wheel_of_fortune.WheelFortuneFragment

@StabilityInferred(parameters = 0)
object WheelFortuneUIInjector {

    fun buildComponent(fragment: WheelFortuneFragment): WheelFortuneUIComponent {
        // The cast to WheelFortuneDependencies throws ClassCastException if getDependencies
        // returns an object of another type.
        return DaggerWheelFortuneUIComponent.builder()
            .wheelFortuneComponent(
                WheelFortuneStoreComponent.getComponent(
                    fragment.findDependenciesHolder()
                        .getDependencies(WheelFortuneDependencies::class.java) as WheelFortuneDependencies
                )
            )
            .wheelFortuneUIModule(WheelFortuneUIModule(fragment))
            .build()
    }

}
