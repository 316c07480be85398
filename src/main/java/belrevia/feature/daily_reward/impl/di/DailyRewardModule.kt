/*
 * Empty Dagger module that contributes no bindings; it is passed explicitly when the daily reward
 * component is built.
 */
package belrevia.feature.daily_reward.impl.di

@dagger.Module(includes = [])
class DailyRewardModule
