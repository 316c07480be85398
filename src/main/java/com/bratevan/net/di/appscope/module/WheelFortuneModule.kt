/*
 * Dagger bindings that assemble the wheel of fortune dependencies from app-level graph objects and
 * also expose them as BaseDependencies.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context

import com.github.terrakok.cicerone.Router
import com.bratevan.module_injector.BaseDependencies

import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.daily_reward.impl.di.wheel_fortune.WheelFortuneDependencies
import belrevia.feature.inapp_billing.api.InAppBillingFeatureApi
import belrevia.feature.my_profile_api.MyProfileFeatureApi

import dagger.Module
import dagger.Provides

@Module
class WheelFortuneModule {

    /**
     * Returns the same dependencies instance under its base type, so code asking for
     * BaseDependencies gets the wheel feature's object.
     */
    @Provides
    fun provideBaseDependencies(wheelFortuneDependencies: WheelFortuneDependencies): BaseDependencies {
        return wheelFortuneDependencies
    }

    @Provides
    fun provideWheelFortuneFeatureDependencies(
        context: Context,
        myProfileFeatureApi: MyProfileFeatureApi,
        inAppBillingFeatureApi: InAppBillingFeatureApi,
        coreNetworkApi: CoreNetworkApi,
        appEventsFeatureApi: AppEventsFeatureApi,
        router: Router,
        dispatchersProvider: DispatchersProvider
    ): WheelFortuneDependencies {
        // Named arguments map the graph's DispatchersProvider onto the constructor parameter
        // called dispatchers. The constructor's parameter order differs from this method's, so the
        // names keep each pairing correct.
        return WheelFortuneFeatureDependenciesImpl(
            context = context,
            myProfileFeatureApi = myProfileFeatureApi,
            inAppBillingFeatureApi = inAppBillingFeatureApi,
            coreNetworkApi = coreNetworkApi,
            router = router,
            dispatchers = dispatchersProvider,
            appEventsFeatureApi = appEventsFeatureApi
        )
    }
}
