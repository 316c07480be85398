/*
 * Adapts the app-wide feature APIs to the dependency contract that the trial tariff popup feature
 * expects. Most getters forward to the billing, profile and popups APIs passed to the constructor,
 * so the popup receives the same objects those features expose. Two getters take other routes. The
 * media cache is read from the application singleton, and the images cache repository is built
 * from the context. The object holds no state beyond its four constructor references.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context

import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.bratevan.net.BrateVanApplication

import belrevia.core.utils.data.ImagesCacheRepositoryImpl
import belrevia.core.utils.domain.ImagesCacheRepository
import belrevia.core.utils.rest.models.inapp_billing.MemberPaymentsApiService
import belrevia.feature.inapp_billing.api.InAppBillingFeatureApi
import belrevia.feature.inapp_billing.api.domain.IabOnBoardService
import belrevia.feature.inapp_billing.api.domain.InAppBillingRepository
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.popups.api.PopupsFeatureApi
import belrevia.feature.popups.api.domain.PopupDataStore
import belrevia.feature.popups.api.domain.PopupsRepository
import belrevia.feature.trial_tariff_popup.impl.di.TrialTariffPopupFeatureDependencies

class TrialTariffPopupFeatureDependenciesImpl(
        private val context: Context,
        private val myProfileFeatureApi: MyProfileFeatureApi,
        private val inAppBillingFeatureApi: InAppBillingFeatureApi,
        private val popupsFeatureApi: PopupsFeatureApi
) : TrialTariffPopupFeatureDependencies {

    override fun getInAppBillingRepository(): InAppBillingRepository {
        return inAppBillingFeatureApi.getInAppBillingRepository()
    }

    override fun getIabOnBoardService(): IabOnBoardService {
        return inAppBillingFeatureApi.getIabOnBoardService()
    }

    override fun getMemberPaymentsApiService(): MemberPaymentsApiService {
        return inAppBillingFeatureApi.getMemberPaymentsApiService()
    }

    /**
     * Reads the cache from the application instance rather than from any constructor argument, so
     * that instance must exist when this is called.
     */
    override fun getSimpleCache(): SimpleCache {
        return BrateVanApplication.getInstance().simpleCache
    }

    /**
     * Builds a new repository object on every call rather than returning a shared instance.
     */
    override fun getImagesCacheRepository(): ImagesCacheRepository {
        return ImagesCacheRepositoryImpl(context)
    }

    override fun getMyProfileDataSource(): MyProfileDataSource {
        return myProfileFeatureApi.myProfileDataSource
    }

    override fun getPopupDataStore(): PopupDataStore {
        return popupsFeatureApi.popupDataStore
    }

    override fun getPopupsRepository(): PopupsRepository {
        return popupsFeatureApi.popupsRepository
    }
}
