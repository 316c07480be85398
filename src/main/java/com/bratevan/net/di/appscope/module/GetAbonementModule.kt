/*
 * Assembles what the abonement purchase feature needs. Billing, the payments service and
 * dispatchers are passed in directly, and the profile, event tracking and debug logging data
 * sources are drawn from their feature APIs. A router adapter wraps the app's Cicerone Router. The
 * result is also bound as BaseDependencies, so code asking for the base type receives this same
 * instance.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context

import com.github.terrakok.cicerone.Router
import com.bratevan.module_injector.BaseDependencies

import belrevia.core.network.api.member_payments.PaymentsApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.debug_logger.api.DebugLoggerFeatureApi
import belrevia.feature.debug_logger.api.domain.DebugLoggerDataSource
import belrevia.feature.event_logging.api.EventsLoggerFeatureApi
import belrevia.feature.event_logging.api.domain.EventTrackerDataSource
import belrevia.feature.get_abonement.impl.di.GetAbonementDependencies
import belrevia.feature.get_abonement.impl.presentation.GetAbonementRouter
import belrevia.feature.inapp_billing.api.utils.BelreviaBilling
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

import dagger.Module
import dagger.Provides

@Module
class GetAbonementModule {
    @Provides
    fun provideGetAbonementDependencies(
        appContext: Context,

        paymentsService: PaymentsApiService,

        billing: BelreviaBilling,

        myProfileFeatureApi: MyProfileFeatureApi,

        eventsLoggerFeatureApi: EventsLoggerFeatureApi,

        debugLoggerFeatureApi: DebugLoggerFeatureApi,

        dispatchers: DispatchersProvider,

        router: Router
    ): GetAbonementDependencies {
        // Every property is a getter, so each access re-reads the injected value or calls into its
        // feature API again.
        return object : GetAbonementDependencies {
            override val belreviaBilling: BelreviaBilling
                get() = billing

            override val dispatchersProvider: DispatchersProvider
                get() = dispatchers

            override val myProfileDataSource: MyProfileDataSource
                get() = myProfileFeatureApi.myProfileDataSource

            override val debugLoggerDataSource: DebugLoggerDataSource
                get() = debugLoggerFeatureApi.getDebugLoggerDataSource()

            override val eventTrackerDataSource: EventTrackerDataSource
                get() = eventsLoggerFeatureApi.eventTrackerDataSource

            override val paymentsApiService: PaymentsApiService
                get() = paymentsService

            /**
             * A new router adapter is created on each read of this property. It holds only a
             * reference to the shared Router, so separate instances behave the same.
             */
            override val getAbonementRouter: GetAbonementRouter
                get() = object:GetAbonementRouter{
                    override fun navigateBack() {
                        // Back navigation goes to Cicerone's exit, which closes the current screen
                        // and returns to the previous one.
                        router.exit()
                    }

                }

        }
    }

    @Provides
    fun provideBaseDependencies(
        getAbonementDependencies: GetAbonementDependencies
    ): BaseDependencies {
        return getAbonementDependencies
    }
}
