/*
 * Per-feature-scoped Dagger component for the daily reward feature, built from
 * DailyRewardDependencies plus the empty DailyRewardModule. Its five provision methods re-expose
 * the objects that the dependency interface supplies. This makes them reachable through the
 * component that DailyRewardStoreComponent creates.
 */
package belrevia.feature.daily_reward.impl.di

import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.daily_reward.api.domain.DailyRewardRouter
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import dagger.Component

@PerFeature
@Component(dependencies = [DailyRewardDependencies::class], modules = [DailyRewardModule::class])
interface DailyRewardComponent {

    fun getDispatchersProvider(): DispatchersProvider
    fun getMyProfileDataSource(): MyProfileDataSource
    fun getGlobalNewsDataSource(): GlobalNewsDataSource
    fun getFreeCoinsRepository(): FreeCoinsRepository
    fun getDailyRewardRouter(): DailyRewardRouter
}
