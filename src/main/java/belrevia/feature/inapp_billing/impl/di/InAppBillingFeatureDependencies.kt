/*
 * Collects the outside services the host must hand over before InAppBillingFeatureComponent can be
 * built. Each property becomes a binding the feature's graph can inject.
 */
package belrevia.feature.inapp_billing.impl.di

import android.content.Context

import com.bratevan.module_injector.BaseDependencies

import belrevia.core.network.api.member_get_coins.MemberGetCoinsApiService
import belrevia.core.network.api.member_payments.PaymentsApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.rest.models.inapp_billing.MemberPaymentsApiService
import belrevia.feature.activity_manager.api.domain.ActivityLifecycleProcessing
import belrevia.feature.debug_logger.api.domain.DebugLoggerDataSource
import belrevia.feature.event_logging.api.domain.EventTrackerDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.new_events_counter.api.domain.NewEventsCounterDataStore

/**
 * Passed to InAppBillingFeatureComponentHolder.init. Only the set given on the first call is used;
 * later sets are ignored because a component already exists.
 */
interface InAppBillingFeatureDependencies : BaseDependencies {
    val eventTrackerDataSource: EventTrackerDataSource
    val paymentsApiService: PaymentsApiService
    val memberGetCoinsApiService: MemberGetCoinsApiService
    val myProfileDataSource: MyProfileDataSource
    val dispatchersProvider: DispatchersProvider
    /**
     * The component keeps this dependencies object, so whatever Context it returns stays reachable
     * as long as the held component does.
     */
    val context: Context
    val newEventsCounterDataStore: NewEventsCounterDataStore
    val memberPaymentsApiService: MemberPaymentsApiService
    val activityLifecycleProcessing: ActivityLifecycleProcessing
    val debugLoggerDataSource: DebugLoggerDataSource
}
