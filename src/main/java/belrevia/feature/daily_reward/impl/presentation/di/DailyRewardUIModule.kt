/*
 * Supplies the daily reward screen's fragment and the binder built around it. Because the module
 * instance carries the fragment, provideFragment feeds the view argument of provideBinder. The
 * other binder inputs are not provided here, so they must come from the parent
 * DailyRewardComponent.
 */
package belrevia.feature.daily_reward.impl.presentation.di

import androidx.compose.runtime.internal.StabilityInferred

import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory

import belrevia.core.utils.DispatchersProvider
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.daily_reward.api.domain.DailyRewardRouter
import belrevia.feature.daily_reward.impl.presentation.DailyRewardBinder
import belrevia.feature.daily_reward.impl.presentation.DailyRewardFragment
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

import dagger.Module
import dagger.Provides

@StabilityInferred(parameters = 0)
@Module
internal class DailyRewardUIModule(
    private val fragment: DailyRewardFragment,
) {

    /**
     * This method has no scope annotation, so each request creates a new binder with its own
     * DefaultStoreFactory, while the view passed in is always the fragment held by this module.
     */
    @Provides
    fun provideBinder(
        view: DailyRewardFragment,
        dispatchersProvider: DispatchersProvider,
        freeCoinsRepository: FreeCoinsRepository,
        globalNewsDataSource: GlobalNewsDataSource,
        myProfileDataSource: MyProfileDataSource,
        dailyRewardRouter: DailyRewardRouter,
    ): DailyRewardBinder = DailyRewardBinder(
        DefaultStoreFactory(),
        view,
        dispatchersProvider,
        freeCoinsRepository,
        globalNewsDataSource,
        myProfileDataSource,
        dailyRewardRouter
    )

    @Provides
    fun provideFragment(): DailyRewardFragment = fragment
}
