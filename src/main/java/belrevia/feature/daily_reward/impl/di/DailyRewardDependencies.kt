/*
 * Lists what the host must hand to the daily reward component: the news and profile data sources,
 * coroutine dispatchers, the free coins repository and the daily reward router. Dagger reads each
 * property as a provision of its type.
 */
package belrevia.feature.daily_reward.impl.di

import com.bratevan.module_injector.BaseDependencies
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.daily_reward.api.domain.DailyRewardRouter
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

interface DailyRewardDependencies : BaseDependencies {
    val globalNewsDataSource: GlobalNewsDataSource
    val myProfileDataSource: MyProfileDataSource
    val dispatchersProvider: DispatchersProvider
    val freeCoinsRepository: FreeCoinsRepository
    val dailyRewardRouter: DailyRewardRouter
}
