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
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfive.multitariff.MultiTariffDesignFiveActivity
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfive.singletariff.TariffDesignFiveActivity
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfour.onlytrial.TrialTariffDesignFourOnlyTrialActivity
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfour.threetariff.TrialTariffDesignFourThreeTariffActivity
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designone.TrialTariffDesignOneActivity
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designseven.ThreeTariffsDesignSevenActivity
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designsix.TrialTariffDesignSixActivity
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.onlytrialtariff.TrialTariffWithVideoActivity
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.threetariffs.ThreeTariffsDesignThreeActivity
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designtwo.TrialTariffDesignTwoActivity
import dagger.Module
import dagger.Provides

@Module
class PopupsModule {

    @Provides
    fun providePopupsFeatureApi(dependencies: PopupsFeatureDependencies): PopupsFeatureApi {
        // The holder must be initialised before its api is read. Without a scope annotation,
        // Dagger runs this method on every request for PopupsFeatureApi, so init is called each
        // time.
        PopupsFeatureComponentHolder.init(dependencies)
        return PopupsFeatureComponentHolder.api
    }

    @Provides
    fun providePopupStarter(
        popupsFeatureApi: PopupsFeatureApi
    ): PopupStarter {
        // This resolves through providePopupsFeatureApi, so asking for a PopupStarter also
        // initialises the popups holder.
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
        // Plain vals are captured once when this object is built, while get() members are resolved
        // again on every read, so they follow whatever their source APIs return at that moment.
        return object : PopupsFeatureDependencies {
            override val context: Context = context
            /**
             * Because this is a getter, Retrofit builds a new PopupsApiService proxy on each read
             * instead of reusing one.
             */
            override val popupsApiService: PopupsApiService
                get() = coreNetworkApi.retrofit.create(PopupsApiService::class.java)
            override val globalNewsDataSource: GlobalNewsDataSource
                get() = appEventsFeatureApi.getGlobalNewsDataSource()
            override val dispatchersProvider: DispatchersProvider = dispatchersProvider
            override val applicationCoroutineScope: ApplicationCoroutineScope =
                applicationCoroutineScope
            override val activityLifecycleProcessing: ActivityLifecycleProcessing
                get() = activityManagerFeatureApi.activityManagerDataSource.activityLifecycleProcessing
            /**
             * Read from the application singleton at access time, so the cache must already exist
             * whenever the popups feature asks for it.
             */
            override val simpleCache: SimpleCache
                get() = BrateVanApplication.getInstance().simpleCache
            /**
             * Each slot binds one concrete screen class. Slot names are ordinal and do not follow
             * the design number in the class name; for example, fifthActivityClass holds the
             * design-two screen. Swapping a class here changes which screen opens for that slot.
             */
            override val dialogActivityClass = TrialTariffDesignSixActivity::class.java
            override val fifthActivityClass = TrialTariffDesignTwoActivity::class.java
            override val firstActivityClass = MultiTariffDesignFiveActivity::class.java
            override val secondActivityClass = ThreeTariffsDesignThreeActivity::class.java
            override val secondaryActivityClass = TrialTariffDesignFourOnlyTrialActivity::class.java
            override val tertiaryActivityClass = TariffDesignFiveActivity::class.java
            override val quaternaryActivityClass = TrialTariffDesignOneActivity::class.java
            override val sixthActivityClass = ConfirmPhoneNumberActivity::class.java
            override val seventhActivityClass = TrialTariffDesignFourThreeTariffActivity::class.java
            override val thirdActivityClass = ThreeTariffsDesignSevenActivity::class.java
            override val fourthActivityClass = TrialTariffWithVideoActivity::class.java
            override val newsActivityClass = UseEmailPopupDialogFragment::class.java
        }
    }
}
