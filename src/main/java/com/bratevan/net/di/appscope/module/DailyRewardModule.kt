/*
 * Dagger module that wires the daily reward feature. Its dependencies object reads the free coins,
 * profile and news sources from other feature APIs and passes the dispatchers provider through
 * unchanged. It also adapts the Cicerone router to the feature's own router interface. The second
 * provider exposes the same object as BaseDependencies.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context
import com.github.terrakok.cicerone.Router
import com.bratevan.module_injector.BaseDependencies
import com.bratevan.net.presentation.main.Screens
import com.bratevan.net.presentation.main.privilegeCarouselScreen
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.presentation.common.privilege_carousel.PrivilegeCarouselItem
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.daily_reward.api.domain.DailyRewardRouter
import belrevia.feature.daily_reward.impl.di.DailyRewardDependencies
import belrevia.feature.inapp_billing.api.InAppBillingFeatureApi
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import dagger.Module
import dagger.Provides

@Module
class DailyRewardModule {

    @Provides
    fun provideDailyRewardFeatureDependencies(
        context: Context,
        myProfileFeatureApi: MyProfileFeatureApi,
        inAppBillingFeatureApi: InAppBillingFeatureApi,
        appEventsFeatureApi: AppEventsFeatureApi,
        dispatchersProvider: DispatchersProvider,
        router: Router
    ): DailyRewardDependencies {
        return object : DailyRewardDependencies {

            /**
             * Because these are custom getters, each read goes back to the owning API instead of
             * keeping a copy taken when the object was built.
             */
            override val freeCoinsRepository: FreeCoinsRepository
                get() = inAppBillingFeatureApi.getFreeCoinsRepository()

            override val dispatchersProvider: DispatchersProvider
                get() = dispatchersProvider

            /**
             * A new router adapter is built on every read. Each one holds only the captured
             * Cicerone router, so all instances behave the same way.
             */
            override val dailyRewardRouter: DailyRewardRouter
                get() {
                return object : DailyRewardRouter {
                    override fun close() {
                        // exit() returns to the previous screen in Cicerone's back stack.
                        router.exit()
                    }

                    override fun openAbonementDoubleReward() {
                        // Pushes the privilege carousel screen, built for the double-reward item,
                        // onto the navigation stack.
                        router.navigateTo(Screens.privilegeCarouselScreen(PrivilegeCarouselItem.AbonementDoubleReward))
                    }
                }
            }

            override val myProfileDataSource: MyProfileDataSource
                get() = myProfileFeatureApi.myProfileDataSource

            override val globalNewsDataSource: GlobalNewsDataSource
                get() = appEventsFeatureApi.globalNewsDataSource
        }
    }

    @Provides
    fun provideBaseDependencies(
        dailyRewardDependencies: DailyRewardDependencies
    ): BaseDependencies {
        // Returning the parameter unchanged binds BaseDependencies to the DailyRewardDependencies
        // instance, so that instance must also implement BaseDependencies.
        return dailyRewardDependencies
    }
}
