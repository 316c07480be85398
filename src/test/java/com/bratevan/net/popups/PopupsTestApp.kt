package com.bratevan.net.popups

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import belrevia.core.app_preferences.impl.data.PersistentAppPreferencesDataSourceImpl
import belrevia.core.app_preferences.impl.data.UserAppPreferencesDataSourceImpl
import belrevia.core.app_variants.impl.data.BuildConfigDataSourceImpl
import belrevia.core.network.api.MyProfileApiService
import belrevia.core.network.api.PopupsApiService
import belrevia.core.network.impl.CoreNetworkApiImpl
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.InteropLegacyApplication
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.core.utils.data.ImagesCacheRepositoryImpl
import belrevia.core.utils.data.hosts.NetworkHostDataStore
import belrevia.core.utils.rest.models.inapp_billing.MemberPaymentsApiService
import belrevia.feature.activity_manager.api.domain.ActivityLifecycleProcessing
import belrevia.feature.app_events.impl.di.AppEventsFeatureComponent
import belrevia.feature.inapp_billing.api.domain.InAppBillingRepository
import belrevia.feature.inapp_billing.api.utils.BelreviaBilling
import belrevia.feature.inapp_billing.impl.data.IabOnBoardManager
import belrevia.feature.my_profile_impl.data.MyProfileDataSourceImpl
import belrevia.feature.popups.impl.di.PopupsFeatureComponentHolder
import belrevia.feature.popups.impl.di.PopupsFeatureDependencies
import belrevia.feature.search_criteria.impl.data.SearchCriteriaDataSourceImpl
import belrevia.feature.trial_tariff_popup.impl.di.TrialTariffPopupFeatureComponentHolder
import belrevia.feature.trial_tariff_popup.impl.di.TrialTariffPopupFeatureDependencies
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
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import kotlinx.coroutines.Dispatchers
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stubs.backend.BackendServer
import stubs.backend.Member
import java.io.File
import java.time.Duration

/**
 * The popups part joined as the app's appscope modules join it (PopupsModule, TrialTariffPopupModule),
 * with a member signed in against the stand-in backend.
 */
class PopupsTestApp(val server: BackendServer) {

    val context: Context = ApplicationProvider.getApplicationContext()
    val member: Member = server.state().addMember("ann@example.com", "secret1", "Ann", Member.FEMALE)
    private val token: String = server.state().signIn(member, "udid-15")
    private val dispatchers = object : DispatchersProvider {
        override val main = Dispatchers.Main
        override val io = Dispatchers.IO
    }
    private val news = AppEventsFeatureComponent.getOrCreate().globalNewsDataSource
    val cache = SimpleCache(File(context.cacheDir, "video-${System.nanoTime()}"), NoOpCacheEvictor(), ExoDatabaseProvider(context))

    init {
        // The offers animate for as long as they show: frames advance only when a test waits.
        ShadowChoreographer.setPaused(true)
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(context)
        NetworkHostDataStore(context).setCurrentHost(server.url())
        UserAppPreferencesDataSourceImpl(context).saveAuthToken(token)
    }

    val network = CoreNetworkApiImpl(context, object : InteropLegacyApplication {
        override fun getToken(): String = token
        override fun getLanguage(): String = "en"
        override fun getUdid(): String = "udid-15"
    }, BuildConfigDataSourceImpl())
    val lifecycle = ActivityLifecycleProcessing(
        context, Activity::class.java, PersistentAppPreferencesDataSourceImpl(context, BuildConfigDataSourceImpl()), news
    )

    private val popupsDependencies = object : PopupsFeatureDependencies {
        override fun context() = context
        override fun activityLifecycleProcessing() = lifecycle
        override fun dispatchersProvider() = dispatchers
        override fun trialTariffDesignOne() = TrialTariffDesignOneActivity::class.java
        override fun trialTariffDesignTwo() = TrialTariffDesignTwoActivity::class.java
        override fun trialTariffWithVideo() = TrialTariffWithVideoActivity::class.java
        override fun trialTariffDesignFourOnlyTrial() = TrialTariffDesignFourOnlyTrialActivity::class.java
        override fun trialTariffDesignFourThreeTariff() = TrialTariffDesignFourThreeTariffActivity::class.java
        override fun tariffDesignFive() = TariffDesignFiveActivity::class.java
        override fun multiTariffDesignFive() = MultiTariffDesignFiveActivity::class.java
        override fun threeTariffsDesignThree() = ThreeTariffsDesignThreeActivity::class.java
        override fun trialTariffDesignSix() = TrialTariffDesignSixActivity::class.java
        override fun threeTariffsDesignSeven() = ThreeTariffsDesignSevenActivity::class.java
        override fun confirmPhoneNumber() = Activity::class.java
        override fun confirmEmail() = DialogFragment::class.java
        override fun globalNewsDataSource() = news
        override fun simpleCache() = cache
        override fun popupsApiService(): PopupsApiService = network.getRetrofit().create(PopupsApiService::class.java)
        override fun applicationCoroutineScope() = ApplicationCoroutineScope()
    }

    val popups = PopupsFeatureComponentHolder.run {
        reset()
        init(popupsDependencies)
        get()
    }

    val profiles = MyProfileDataSourceImpl(
        context.resources, UserAppPreferencesDataSourceImpl(context), news, popups.popupDataStore,
        network.getRetrofit().create(MyProfileApiService::class.java), network.getMemberProfileApiServiceV2(),
        SearchCriteriaDataSourceImpl(network.getSearchApiService(), news, ApplicationCoroutineScope(), dispatchers, context),
        ApplicationCoroutineScope(), dispatchers
    )

    init {
        TrialTariffPopupFeatureComponentHolder.reset()
        TrialTariffPopupFeatureComponentHolder.init(object : TrialTariffPopupFeatureDependencies {
            override fun getInAppBillingRepository() = InAppBillingRepository(profiles, BelreviaBilling(context, lifecycle))
            override fun getIabOnBoardService() = IabOnBoardManager(context, profiles)
            override fun getMemberPaymentsApiService(): MemberPaymentsApiService =
                network.getRetrofit().create(MemberPaymentsApiService::class.java)
            override fun getSimpleCache() = cache
            override fun getImagesCacheRepository() = ImagesCacheRepositoryImpl(context)
            override fun getMyProfileDataSource() = profiles
            override fun getPopupDataStore() = popups.popupDataStore
            override fun getPopupsRepository() = popups.popupsRepository
        })
    }

    fun close() {
        cache.release()
        server.close()
    }
}

/**
 * Runs the main looper frame by frame until [done], while the app's network calls answer on their
 * threads.
 */
fun waitFor(timeoutMs: Long = 10_000, what: () -> String = { "" }, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out ${what()}" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        Thread.sleep(10)
    }
}

/** The texts the screen shows (visible views only). */
fun View.shownTexts(): List<String> = when {
    visibility != View.VISIBLE -> emptyList()
    this is TextView -> listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shownTexts() }
    else -> emptyList()
}
