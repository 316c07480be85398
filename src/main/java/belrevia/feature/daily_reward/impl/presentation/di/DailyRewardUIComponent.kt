/*
 * Declares the fragment-scoped Dagger graph for the daily reward screen, built on
 * DailyRewardComponent plus DailyRewardUIModule.
 */
package belrevia.feature.daily_reward.impl.presentation.di

import belrevia.core.utils.di.general.FragmentScope
import belrevia.feature.daily_reward.impl.di.DailyRewardComponent
import belrevia.feature.daily_reward.impl.presentation.DailyRewardFragment

import dagger.Component

@FragmentScope
@Component(
    dependencies = [DailyRewardComponent::class],
    modules = [DailyRewardUIModule::class]
)
internal interface DailyRewardUIComponent {

    /**
     * Fills the fragment's injectable members from this graph.
     */
    fun inject(dailyRewardFragment: DailyRewardFragment)
}
