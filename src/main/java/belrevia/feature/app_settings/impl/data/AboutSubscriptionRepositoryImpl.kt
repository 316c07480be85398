package belrevia.feature.app_settings.impl.data

import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource
import belrevia.core.utils.rest.models.inapp_billing.MemberPaymentsApiService
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_settings.impl.domain.about_subscription.AboutSubscriptionRepository
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

/**
 * Built by AboutSubscriptionRepositoryImpl_Factory from the settings feature's dependencies.
 */
class AboutSubscriptionRepositoryImpl(
    private val memberPaymentsApiService: MemberPaymentsApiService,
    private val userAppPreferencesDataSource: UserAppPreferencesDataSource,
    private val myProfileDataSource: MyProfileDataSource,
    private val globalNewsDataSource: GlobalNewsDataSource,
) : AboutSubscriptionRepository
