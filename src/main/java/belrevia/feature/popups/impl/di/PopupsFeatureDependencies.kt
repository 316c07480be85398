/*
 * Lists what the popups graph takes from the host app: a context, activity lifecycle hooks,
 * dispatchers and an application coroutine scope, the global news source, an ExoPlayer
 * SimpleCache, the popups network service and the screens for each popup kind.
 */
package belrevia.feature.popups.impl.di

import android.app.Activity
import android.content.Context
import androidx.fragment.app.DialogFragment
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.bratevan.module_injector.BaseDependencies
import belrevia.core.network.api.PopupsApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.activity_manager.api.domain.ActivityLifecycleProcessing
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

interface PopupsFeatureDependencies : BaseDependencies {
    fun context(): Context

    fun activityLifecycleProcessing(): ActivityLifecycleProcessing

    fun dispatchersProvider(): DispatchersProvider

    /**
     * Each screen is given as a class, not an instance, so the feature knows which type to open
     * without creating it.
     */
    fun trialTariffDesignOne(): Class<out Activity>
    fun trialTariffDesignTwo(): Class<out Activity>
    fun trialTariffWithVideo(): Class<out Activity>
    fun trialTariffDesignFourOnlyTrial(): Class<out Activity>
    fun trialTariffDesignFourThreeTariff(): Class<out Activity>
    fun tariffDesignFive(): Class<out Activity>
    fun multiTariffDesignFive(): Class<out Activity>
    fun threeTariffsDesignThree(): Class<out Activity>
    fun trialTariffDesignSix(): Class<out Activity>
    fun threeTariffsDesignSeven(): Class<out Activity>
    fun confirmPhoneNumber(): Class<out Activity>
    /**
     * The only entry typed as DialogFragment rather than Activity, so it is shown inside an
     * existing activity.
     */
    fun confirmEmail(): Class<out DialogFragment>

    fun globalNewsDataSource(): GlobalNewsDataSource

    fun simpleCache(): SimpleCache

    fun popupsApiService(): PopupsApiService

    fun applicationCoroutineScope(): ApplicationCoroutineScope
}
