/*
 * Lists the objects the get-abonement component takes from its host. GetAbonementModule builds the
 * repository and the store from them. The router and the DispatchersProvider are also passed
 * straight through to GetAbonementComponent's own properties.
 */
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
 * Written as properties; Dagger treats them as provision methods (getters) for the component
 * graph.
 */
interface GetAbonementDependencies : BaseDependencies {

    /**
     * GetAbonementModule never asks for it; GetAbonementComponent re-exposes it as
     * getAbonementRouter.
     */
    val getAbonementRouter: GetAbonementRouter

    val dispatchersProvider: DispatchersProvider

    val myProfileDataSource: MyProfileDataSource

    val debugLoggerDataSource: DebugLoggerDataSource

    val eventTrackerDataSource: EventTrackerDataSource

    val paymentsApiService: PaymentsApiService

    val belreviaBilling: BelreviaBilling

}
