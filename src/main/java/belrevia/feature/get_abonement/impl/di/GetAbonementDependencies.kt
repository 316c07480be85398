package belrevia.feature.get_abonement.impl.di

import com.bratevan.module_injector.BaseDependencies

import belrevia.core.network.api.member_payments.PaymentsApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.debug_logger.api.domain.DebugLoggerDataSource
import belrevia.feature.event_logging.api.domain.EventTrackerDataSource
import belrevia.feature.get_abonement.impl.presentation.GetAbonementRouter
import belrevia.feature.inapp_billing.api.utils.BelreviaBilling
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

/**
 * Written as functions, not properties; Dagger treats both as provision methods for the component
 * graph.
 */
interface GetAbonementDependencies : BaseDependencies {

    /**
     * Supplied from outside and passed through unchanged by GetAbonementComponent.
     */
    fun getAbonementRouter(): GetAbonementRouter

    fun dispatchersProvider(): DispatchersProvider

    fun myProfileDataSource(): MyProfileDataSource

    fun debugLoggerDataSource(): DebugLoggerDataSource

    fun eventTrackerDataSource(): EventTrackerDataSource

    fun paymentsApiService(): PaymentsApiService

    fun belreviaBilling(): BelreviaBilling

}
