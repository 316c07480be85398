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
 * These are the only outside inputs the billing component can use. Any type that
 * InAppBillingFeatureApi needs must be obtainable from these getters, because
 * InAppBillingFeatureModule adds no bindings.
 */
interface InAppBillingFeatureDependencies : BaseDependencies {
    fun getEventTrackerDataSource(): EventTrackerDataSource
    fun getPaymentsApiService(): PaymentsApiService
    fun getMemberGetCoinsApiService(): MemberGetCoinsApiService
    fun getMyProfileDataSource(): MyProfileDataSource
    fun getDispatchersProvider(): DispatchersProvider
    fun getContext(): Context
    fun getNewEventsCounterDataStore(): NewEventsCounterDataStore
    fun getMemberPaymentsApiService(): MemberPaymentsApiService
    fun getActivityLifecycleProcessing(): ActivityLifecycleProcessing
    fun getDebugLoggerDataSource(): DebugLoggerDataSource
}
