/*
 * Dagger bindings that build the trial tariff popup's dependencies from app-level feature APIs and
 * hand them to the feature's component holder. The one dependencies object feeds both the
 * BaseDependencies binding and the feature API binding.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context

import com.bratevan.module_injector.BaseDependencies

import belrevia.feature.inapp_billing.api.InAppBillingFeatureApi
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import belrevia.feature.popups.api.PopupsFeatureApi
import belrevia.feature.trial_tariff_popup.api.TrialTariffPopupFeatureApi
import belrevia.feature.trial_tariff_popup.impl.di.TrialTariffPopupFeatureComponentHolder
import belrevia.feature.trial_tariff_popup.impl.di.TrialTariffPopupFeatureDependencies

import dagger.Module
import dagger.Provides

@Module
class TrialTariffPopupModule {

    /**
     * Binds the same dependencies object under its base type, for consumers that request
     * BaseDependencies.
     */
    @Provides
    fun provideBaseDependencies(trialTariffPopupFeatureDependencies: TrialTariffPopupFeatureDependencies): BaseDependencies {
        return trialTariffPopupFeatureDependencies
    }

    @Provides
    fun provideTrialTariffPopupFeatureDependencies(
            context: Context,
            myProfileFeatureApi: MyProfileFeatureApi,
            inAppBillingFeatureApi: InAppBillingFeatureApi,
            popupsFeatureApi: PopupsFeatureApi
    ): TrialTariffPopupFeatureDependencies {
        return TrialTariffPopupFeatureDependenciesImpl(
                context,
                myProfileFeatureApi,
                inAppBillingFeatureApi,
                popupsFeatureApi
        )
    }

    /**
     * The holder is initialised with these dependencies before its api is read, so the order of
     * the two lines matters.
     */
    @Provides
    fun provideTrialTariffPopupFeatureApi(dependencies: TrialTariffPopupFeatureDependencies): TrialTariffPopupFeatureApi {
        TrialTariffPopupFeatureComponentHolder.init(dependencies)
        return TrialTariffPopupFeatureComponentHolder.api
    }
}
