/*
 * Assembles the daily reward screen's UI component. It fetches DailyRewardDependencies from the
 * fragment's dependencies holder, turns them into the parent component through
 * DailyRewardStoreComponent, and pairs that with a module wrapping the fragment.
 */
package belrevia.feature.daily_reward.impl.presentation.di

import androidx.compose.runtime.internal.StabilityInferred

import belrevia.core.utils.di.general.findDependenciesHolder
import belrevia.feature.daily_reward.impl.di.DailyRewardDependencies
import belrevia.feature.daily_reward.impl.di.DailyRewardStoreComponent
import belrevia.feature.daily_reward.impl.presentation.DailyRewardFragment

@StabilityInferred(parameters = 0)
internal object DailyRewardUIInjector {

    /**
     * The cast throws ClassCastException if the holder returns another type, and each call builds
     * a fresh UI component.
     */
    fun createComponent(
        fragment: DailyRewardFragment
    ): DailyRewardUIComponent = DaggerDailyRewardUIComponent.builder()
        .dailyRewardComponent(
            DailyRewardStoreComponent.getComponent(
                fragment.findDependenciesHolder()
                    .getDependencies(DailyRewardDependencies::class.java) as DailyRewardDependencies
            )
        )
        .dailyRewardUIModule(DailyRewardUIModule(fragment))
        .build()
}
