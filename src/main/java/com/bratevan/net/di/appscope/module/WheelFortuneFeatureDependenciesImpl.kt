/*
 * Supplies the wheel of fortune feature with coin network services, profile and news sources, a
 * free coins repository, dispatchers and a router, all drawn from app-level APIs. Every member is
 * a computed getter, so nothing is cached. Each read goes back to the source API or builds a new
 * object.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context

import com.github.terrakok.cicerone.Router

import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.network.api.member_get_coins.MemberGetCoinsApiService
import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.daily_reward.api.domain.wheel_of_fortune.WheelFortuneRouter
import belrevia.feature.daily_reward.impl.di.wheel_fortune.WheelFortuneDependencies
import belrevia.feature.inapp_billing.api.InAppBillingFeatureApi
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

class WheelFortuneFeatureDependenciesImpl(
    private val context: Context,
    private val myProfileFeatureApi: MyProfileFeatureApi,
    private val inAppBillingFeatureApi: InAppBillingFeatureApi,
    private val coreNetworkApi: CoreNetworkApi,
    private val router: Router,
    private val dispatchers: DispatchersProvider,
    private val appEventsFeatureApi: AppEventsFeatureApi
) : WheelFortuneDependencies {

    /**
     * Each read asks the shared Retrofit instance to create a new service proxy, and the spend
     * coins service below works the same way.
     */
    override val memberGetCoinsApiService: MemberGetCoinsApiService
        get() = coreNetworkApi.getRetrofit().create(MemberGetCoinsApiService::class.java)

    override val globalNewsDataSource: GlobalNewsDataSource
        get() = appEventsFeatureApi.globalNewsDataSource

    override val memberSpendCoinsApiService: MemberSpendCoinsApiService
        get() = coreNetworkApi.getRetrofit().create(MemberSpendCoinsApiService::class.java)

    override val myProfileDataSource: MyProfileDataSource
        get() = myProfileFeatureApi.myProfileDataSource

    override val dispatchersProvider: DispatchersProvider
        get() = dispatchers

    /**
     * Fetched from the billing API on each read rather than held in a field.
     */
    override val freeCoinsRepository: FreeCoinsRepository
        get() = inAppBillingFeatureApi.getFreeCoinsRepository()

    /**
     * Each read builds a new router wrapper, but every wrapper delegates to the same Router
     * instance given at construction.
     */
    override val wheelFortuneRouter: WheelFortuneRouter
        get() = WheelFortuneRouterImpl(router = router)
}
