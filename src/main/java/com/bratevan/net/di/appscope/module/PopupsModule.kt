/*
 * Dagger module that plugs the popups feature into the app graph. providePopupsFeatureDependencies
 * builds an adapter object that takes services from the network, app-events and activity-manager
 * APIs and names the app's own screen classes for each popup design. providePopupsFeatureApi
 * passes that adapter to PopupsFeatureComponentHolder and then reads the component back, so init
 * must come before get. providePopupStarter hands out the starter from that API. None of the
 * providers has a scope annotation, so Dagger runs each one again on every request, and each
 * request for the API calls init again.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.bratevan.net.BrateVanApplication
import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.network.api.PopupsApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.activity_manager.api.ActivityManagerFeatureApi
import belrevia.feature.activity_manager.api.domain.ActivityLifecycleProcessing
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.email_confirm_popup.impl.presentation.use_email_popup.UseEmailPopupDialogFragment
import belrevia.feature.phone_number_confirm_popup.api.presentation.ConfirmPhoneNumberActivity
import belrevia.feature.popups.api.PopupsFeatureApi
import belrevia.feature.popups.api.domain.PopupStarter
import belrevia.feature.popups.impl.di.PopupsFeatureComponentHolder
import belrevia.feature.popups.impl.di.PopupsFeatureDependencies
import belrevia.feature.trial_tariff_popup.api.TrialTariffPopupFeatureApi
import com.bratevan.net.presentation.main.popups.trialtariff.designfive.multitariff.MultiTariffDesignFiveActivity
import com.bratevan.net.presentation.main.popups.trialtariff.designfive.singletariff.TariffDesignFiveActivity
import com.bratevan.net.presentation.main.popups.trialtariff.designfour.onlytrial.TrialTariffDesignFourOnlyTrialActivity
import com.bratevan.net.presentation.main.popups.trialtariff.designfour.threetariff.TrialTariffDesignFourThreeTariffActivity
import com.bratevan.net.presentation.main.popups.trialtariff.designone.TrialTariffDesignOneActivity
import com.bratevan.net.presentation.main.popups.trialtariff.designseven.ThreeTariffsDesignSevenActivity
import com.bratevan.net.presentation.main.popups.trialtariff.designsix.TrialTariffDesignSixActivity
import com.bratevan.net.presentation.main.popups.trialtariff.designthree.onlytrialtariff.TrialTariffWithVideoActivity
import com.bratevan.net.presentation.main.popups.trialtariff.designthree.threetariffs.ThreeTariffsDesignThreeActivity
import com.bratevan.net.presentation.main.popups.trialtariff.designtwo.TrialTariffDesignTwoActivity
import dagger.Module
import dagger.Provides

@Module
class PopupsModule {

    /**
     * Initialises the holder with the dependencies first, then returns what get gives back as the
     * PopupsFeatureApi; calling get with no init before it would skip handing over the
     * dependencies.
     */
    @Provides
    fun providePopupsFeatureApi(dependencies: PopupsFeatureDependencies): PopupsFeatureApi {
        PopupsFeatureComponentHolder.init(dependencies)
        return PopupsFeatureComponentHolder.get()
    }

    @Provides
    fun providePopupStarter(
        popupsFeatureApi: PopupsFeatureApi,
        trialTariffPopupFeatureApi: TrialTariffPopupFeatureApi
    ): PopupStarter {
        // This resolves through providePopupsFeatureApi, so asking for a PopupStarter also
        // initialises the popups holder, and the trial-tariff holder the design screens it opens
        // are injected from.
        return popupsFeatureApi.popupStarter
    }

    @Provides
    fun providePopupsFeatureDependencies(
        context: Context,
        coreNetworkApi: CoreNetworkApi,
        appEventsFeatureApi: AppEventsFeatureApi,
        dispatchersProvider: DispatchersProvider,
        applicationCoroutineScope: ApplicationCoroutineScope,
        activityManagerFeatureApi: ActivityManagerFeatureApi
    ): PopupsFeatureDependencies {
        // The anonymous object captures the parameters of this method; the members that read
        // another API or the application do that read again on each call instead of storing the
        // result.
        return object : PopupsFeatureDependencies {
            override fun context(): Context = context
            /**
             * retrofit.create builds a new proxy for PopupsApiService on each call to this method,
             * using the shared Retrofit instance from CoreNetworkApi.
             */
            override fun popupsApiService(): PopupsApiService =
                coreNetworkApi.retrofit.create(PopupsApiService::class.java)
            override fun globalNewsDataSource(): GlobalNewsDataSource =
                appEventsFeatureApi.globalNewsDataSource
            override fun dispatchersProvider(): DispatchersProvider = dispatchersProvider
            override fun applicationCoroutineScope(): ApplicationCoroutineScope =
                applicationCoroutineScope
            override fun activityLifecycleProcessing(): ActivityLifecycleProcessing =
                activityManagerFeatureApi.activityManagerDataSource.activityLifecycleProcessing
            /**
             * Taken from the application instance rather than from a method parameter, so the
             * cache is not one of this module's Dagger inputs.
             */
            override fun simpleCache(): SimpleCache =
                BrateVanApplication.getInstance().simpleCache
            /**
             * These members return Class objects, not instances, so the popups feature can be
             * given the app's screen classes for each tariff design without holding an instance of
             * them.
             */
            override fun trialTariffDesignSix() = TrialTariffDesignSixActivity::class.java
            override fun trialTariffDesignTwo() = TrialTariffDesignTwoActivity::class.java
            override fun multiTariffDesignFive() = MultiTariffDesignFiveActivity::class.java
            override fun threeTariffsDesignThree() = ThreeTariffsDesignThreeActivity::class.java
            override fun trialTariffDesignFourOnlyTrial() = TrialTariffDesignFourOnlyTrialActivity::class.java
            override fun tariffDesignFive() = TariffDesignFiveActivity::class.java
            override fun trialTariffDesignOne() = TrialTariffDesignOneActivity::class.java
            override fun confirmPhoneNumber() = ConfirmPhoneNumberActivity::class.java
            override fun trialTariffDesignFourThreeTariff() = TrialTariffDesignFourThreeTariffActivity::class.java
            override fun threeTariffsDesignSeven() = ThreeTariffsDesignSevenActivity::class.java
            override fun trialTariffWithVideo() = TrialTariffWithVideoActivity::class.java
            /**
             * Unlike the other screen members, this one returns a DialogFragment class rather than
             * an Activity class.
             */
            override fun confirmEmail() = UseEmailPopupDialogFragment::class.java
        }
    }
}
