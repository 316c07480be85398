/*
 * Lists what the trial tariff popups need from the host: billing repository and onboarding
 * service, payments API, media cache, image cache, profile data, and popup storage.
 */
package belrevia.feature.trial_tariff_popup.impl.di

import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.bratevan.module_injector.BaseDependencies
import belrevia.core.utils.domain.ImagesCacheRepository
import belrevia.core.utils.rest.models.inapp_billing.MemberPaymentsApiService
import belrevia.feature.inapp_billing.api.domain.IabOnBoardService
import belrevia.feature.inapp_billing.api.domain.InAppBillingRepository
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.popups.api.domain.PopupDataStore
import belrevia.feature.popups.api.domain.PopupsRepository

interface TrialTariffPopupFeatureDependencies : BaseDependencies {
    fun getInAppBillingRepository(): InAppBillingRepository
    fun getIabOnBoardService(): IabOnBoardService
    fun getMemberPaymentsApiService(): MemberPaymentsApiService
    /**
     * ExoPlayer allows only one SimpleCache per cache folder at a time, so this feature receives
     * the instance rather than creating its own.
     */
    fun getSimpleCache(): SimpleCache
    fun getImagesCacheRepository(): ImagesCacheRepository
    fun getMyProfileDataSource(): MyProfileDataSource
    fun getPopupDataStore(): PopupDataStore
    fun getPopupsRepository(): PopupsRepository
}
