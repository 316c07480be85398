/*
 * Declares what the app settings feature needs from the host: the news, profile and user
 * preference data sources, plus the settings and member payments API services. The caller of the
 * holder's init supplies an implementation.
 */
package belrevia.feature.app_settings.impl.di

import com.bratevan.module_injector.BaseDependencies
import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource
import belrevia.core.network.api.SettingsApiService
import belrevia.core.utils.rest.models.inapp_billing.MemberPaymentsApiService
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

interface AppSettingsFeatureDependencies : BaseDependencies {
    fun getGlobalNewsDataSource(): GlobalNewsDataSource
    fun getMyProfileDataSource(): MyProfileDataSource
    fun getUserAppPreferencesDataSource(): UserAppPreferencesDataSource
    fun getSettingsApiService(): SettingsApiService
    fun getMemberPaymentsApiService(): MemberPaymentsApiService
}
