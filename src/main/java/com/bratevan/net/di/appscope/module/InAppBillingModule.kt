/*
 * Dagger module that builds the in-app billing feature's dependencies from app-wide feature APIs,
 * then starts that feature. The dependencies are an anonymous object whose getters forward to the
 * injected APIs, and nothing is cached, so every property read reaches back into its source. The
 * feature API provider first hands these dependencies to the component holder's init and then
 * returns get(), so any consumer of InAppBillingFeatureApi gets a holder that is already
 * initialised. The same dependencies object is also exposed under the BaseDependencies type.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context
import com.github.terrakok.cicerone.Router
import com.bratevan.module_injector.BaseDependencies
import belrevia.core.app_preferences.api.CoreAppPreferencesApi
import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.network.api.member_get_coins.MemberGetCoinsApiService
import belrevia.core.network.api.member_payments.PaymentsApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.rest.models.inapp_billing.MemberPaymentsApiService
import belrevia.feature.activity_manager.api.ActivityManagerFeatureApi
import belrevia.feature.activity_manager.api.domain.ActivityLifecycleProcessing
import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.debug_logger.api.DebugLoggerFeatureApi
import belrevia.feature.debug_logger.api.domain.DebugLoggerDataSource
import belrevia.feature.event_logging.api.EventsLoggerFeatureApi
import belrevia.feature.event_logging.api.domain.EventTrackerDataSource
import belrevia.feature.inapp_billing.api.InAppBillingFeatureApi
import belrevia.feature.inapp_billing.impl.di.InAppBillingFeatureComponentHolder
import belrevia.feature.inapp_billing.impl.di.InAppBillingFeatureDependencies
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.new_events_counter.api.NewEventsCounterFeatureApi
import belrevia.feature.new_events_counter.api.domain.NewEventsCounterDataStore
import dagger.Module
import dagger.Provides

@Module
class InAppBillingModule {

    @Provides
    fun provideInAppBillingFeatureDependencies(
        context: Context,
        myProfileFeatureApi: MyProfileFeatureApi,
        activityManagerFeatureApi: ActivityManagerFeatureApi,
        coreAppPreferencesApi: CoreAppPreferencesApi,
        eventsLoggerFeatureApi: EventsLoggerFeatureApi,
        coreNetworkApi: CoreNetworkApi,
        advertisingRepository: AdvertisingRepository,
        debugLoggerFeatureApi: DebugLoggerFeatureApi,
        newEventsCounterFeatureApi: NewEventsCounterFeatureApi,
        dispatchersProvider: DispatchersProvider,
        router: Router,
    ): InAppBillingFeatureDependencies {
        // Every member is a computed getter rather than a stored field. Values are fetched on each
        // access, not when this object is created, so a property reflects whatever its source API
        // returns at that moment.
        return object : InAppBillingFeatureDependencies {

            /**
             * This is reached through two hops, the activity manager data source and then its
             * lifecycle processing, and both are resolved again on every read.
             */
            override val activityLifecycleProcessing: ActivityLifecycleProcessing
                get() = activityManagerFeatureApi.activityManagerDataSource.activityLifecycleProcessing


            override val context: Context
                get() = context

            override val debugLoggerDataSource: DebugLoggerDataSource
                get() = debugLoggerFeatureApi.getDebugLoggerDataSource()

            override val dispatchersProvider: DispatchersProvider
                get() = dispatchersProvider

            override val eventTrackerDataSource: EventTrackerDataSource
                get() = eventsLoggerFeatureApi.eventTrackerDataSource

            /**
             * Each read calls Retrofit.create on the instance from getRetrofit. The same base
             * instance also backs paymentsApiService below, while memberPaymentsApiService uses
             * getPaymentsRetrofit instead.
             */
            override val memberGetCoinsApiService: MemberGetCoinsApiService
                get() = coreNetworkApi.getRetrofit()
                    .create(MemberGetCoinsApiService::class.java)

            /**
             * This service is built from the separate payments Retrofit instance, so its requests
             * use that instance's configuration rather than the one behind getRetrofit.
             */
            override val memberPaymentsApiService: MemberPaymentsApiService
                get() = coreNetworkApi.getPaymentsRetrofit()
                    .create(MemberPaymentsApiService::class.java)

            override val myProfileDataSource: MyProfileDataSource
                get() = myProfileFeatureApi.myProfileDataSource
            /**
             * This comes from the new events counter feature API, so resolving that API also runs
             * its provider, which initialises that feature's component holder.
             */
            override val newEventsCounterDataStore: NewEventsCounterDataStore
                get() = newEventsCounterFeatureApi.getDataStore()

            override val paymentsApiService: PaymentsApiService
                get() = coreNetworkApi.getRetrofit()
                    .create(PaymentsApiService::class.java)

        }
    }

    /**
     * Ordering matters here. init must run before get, and doing both in one provider ties the
     * holder's state to the dependencies Dagger resolved for this graph.
     */
    @Provides
    fun provideInAppBillingFeatureApi(
        dependencies: InAppBillingFeatureDependencies
    ): InAppBillingFeatureApi {
        InAppBillingFeatureComponentHolder.init(dependencies)
        return InAppBillingFeatureComponentHolder.get()
    }

    /**
     * This needs no cast because InAppBillingFeatureDependencies is assignable to
     * BaseDependencies.
     */
    @Provides
    fun provideBaseDependencies(
        inAppBillingFeatureDependencies: InAppBillingFeatureDependencies,
    ): BaseDependencies {
        return inAppBillingFeatureDependencies
    }
}
