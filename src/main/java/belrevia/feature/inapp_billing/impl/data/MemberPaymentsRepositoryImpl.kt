package belrevia.feature.inapp_billing.impl.data

import belrevia.core.network.api.member_payments.PaymentsApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.debug_logger.api.domain.DebugLoggerDataSource
import belrevia.feature.event_logging.api.domain.EventTrackerDataSource
import belrevia.feature.inapp_billing.api.domain.MemberPaymentsRepository
import belrevia.feature.inapp_billing.api.utils.BelreviaBilling
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

/**
 * Holds what the member's payments go through (the MemberPayments service, Google Play, the
 * profile to refresh after a purchase), as its Dagger factory builds it.
 */
class MemberPaymentsRepositoryImpl(
    private val paymentsApiService: PaymentsApiService,
    private val billing: BelreviaBilling,
    private val myProfileDataSource: MyProfileDataSource,
    private val eventTrackerDataSource: EventTrackerDataSource,
    private val debugLoggerDataSource: DebugLoggerDataSource,
    private val dispatchersProvider: DispatchersProvider,
) : MemberPaymentsRepository
