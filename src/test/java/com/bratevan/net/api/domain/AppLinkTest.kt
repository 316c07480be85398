/*
 * Checks how app links are routed, in two ways. The first test builds AppStore by hand from real
 * data sources on a local BackendServer, with no-op popup and notification-channel objects. It
 * signs one member in, waits for that member's profile, then sends parsed links as HandleDeepLink
 * intents and collects every NavigateChain label. awaitChains and awaitRequest poll because the
 * server answers on its own thread. The second test starts AppActivity itself with a VIEW intent
 * and reads the started activities and the container fragment.
 */
package com.bratevan.net.api.domain

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import belrevia.core.app_preferences.impl.data.PersistentAppPreferencesDataSourceImpl
import belrevia.core.app_preferences.impl.data.UserAppPreferencesDataSourceImpl
import belrevia.core.app_variants.impl.data.BuildConfigDataSourceImpl
import belrevia.core.network.api.AdApiService
import belrevia.core.network.api.MyProfileApiService
import belrevia.core.network.api.app_config.AppConfigApiService
import belrevia.core.network.impl.CoreNetworkApiImpl
import belrevia.core.routing.api.domain.RouteScreen
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.InteropLegacyApplication
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.core.utils.data.ImagesCacheRepositoryImpl
import belrevia.core.utils.data.hosts.NetworkHostDataStore
import belrevia.feature.advertising.impl.data.AdvertisingRepositoryImpl
import belrevia.feature.app_events.impl.di.AppEventsFeatureComponent
import belrevia.feature.auth.impl.data.AuthDataSourceImpl
import belrevia.feature.device_info.impl.data.DeviceInfoRepositoryImpl
import belrevia.feature.location.impl.data.LocationDataSourceImpl
import belrevia.feature.my_profile_impl.data.MyProfileDataSourceImpl
import belrevia.feature.new_events_counter.impl.data.NewEventsCounterDataStoreImpl
import belrevia.feature.popups.api.domain.PopupDataStore
import belrevia.feature.popups.api.domain.PopupStarter
import belrevia.feature.popups.api.domain.models.Popup
import belrevia.feature.search_criteria.impl.data.SearchCriteriaDataSourceImpl
import belrevia.feature.server_driven_app_config.impl.data.ServerDrivenAppConfigDataSourceImpl
import com.arkivanov.mvikotlin.core.rx.observer
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.bratevan.net.ShadowGoogleApiAvailability
import com.bratevan.net.data.permissions.PermissionsDataStoreImpl
import com.bratevan.net.data.pushnotifications.PushNotificationChannelsDataStore
import com.bratevan.net.di.appscope.module.PromoRouterImpl
import com.bratevan.net.impl.data.CheckVersionDataSourceImpl
import com.bratevan.net.impl.data.MemberDataSourceImpl
import com.bratevan.net.dialogs.waitUntil
import com.bratevan.net.impl.presentation.AppActivity
import com.bratevan.net.impl.presentation.parseAppLink
import com.bratevan.net.impl.routing.GlobalRoutingImpl
import com.bratevan.net.presentation.main.welcome.MainWelcomeFragment
import com.bratevan.net.ui.activities.settings.SettingsChangeEmailActivity_
import com.github.terrakok.cicerone.Cicerone
import il.co.dateland.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendServer
import stubs.backend.Member

/**
 * An app link as AppActivity hands it to its store: a link of the signed-in member opens its screen
 * on top of the member's start screen and is reported with its link id; a link with the auth hash
 * of another member signs that member in first.
 */
@RunWith(RobolectricTestRunner::class)
class AppLinkTest {

    private lateinit var server: BackendServer
    /**
     * The Robolectric application context, taken once for each test instance.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Shared by the network's getToken and by the auth data source. A token saved by a sign-in is
     * therefore the token every later request carries.
     */
    private val prefs = UserAppPreferencesDataSourceImpl(context)
    /**
     * Dispatchers.Main runs on Robolectric's main looper, so the store's main-thread work only
     * advances when awaitChains idles that looper.
     */
    private val dispatchers = object : DispatchersProvider {
        override val main = Dispatchers.Main
        override val io = Dispatchers.IO
    }

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        NetworkHostDataStore(context).setCurrentHost(server.url())
    }

    @After
    fun tearDown() {
        server.close()
    }

    @Test
    fun linksOpenTheirScreensAndAnotherMembersHashSignsThatMemberInFirst() {
        // Only the first member is signed in on this device. The second member's auth hash is used
        // later to switch accounts.
        val ann = server.state().addMember("ann@example.com", "secret1", "Ann", Member.FEMALE)
        val bob = server.state().addMember("bob@example.com", "secret2", "Bob", Member.MALE)
        // The token is issued for udid-l, the same udid the network's getUdid reports.
        prefs.saveAuthToken(server.state().signIn(ann, "udid-l"))

        val api = CoreNetworkApiImpl(context, object : InteropLegacyApplication {
            override fun getToken(): String? = prefs.getAuthToken()
            override fun getLanguage(): String = "en"
            override fun getUdid(): String = "udid-l"
        }, BuildConfigDataSourceImpl())
        val news = AppEventsFeatureComponent.getOrCreate().globalNewsDataSource
        val scope = ApplicationCoroutineScope()
        val criteria = SearchCriteriaDataSourceImpl(api.getSearchApiService(), news, scope, dispatchers, context)
        val profiles = MyProfileDataSourceImpl(
            context.resources, prefs, news, PopupDataStore(context),
            api.getRetrofit().create(MyProfileApiService::class.java), api.getMemberProfileApiServiceV2(),
            criteria, scope, dispatchers
        )
        // The store is created only after the signed-in member's profile has loaded, with up to 5
        // s to wait for it.
        profiles.refreshProfile()
        runBlocking { withTimeout(5000) { profiles.observeMyProfile().first { it != null } } }

        // Every dependency is a real implementation on this test's network, except a fresh
        // Cicerone router for promos and the no-op popup and notification-channel objects.
        val store = AppStoreFactory(
            storeFactory = DefaultStoreFactory(),
            imagesCacheRepository = ImagesCacheRepositoryImpl(context),
            appPreferencesDataSource = PersistentAppPreferencesDataSourceImpl(context, BuildConfigDataSourceImpl()),
            userPreferencesDataSource = prefs,
            myProfileDataSource = profiles,
            authDataSource = AuthDataSourceImpl(api.getMemberApiService(), prefs, news),
            promoRouter = Cicerone.create().router.let { PromoRouterImpl(GlobalRoutingImpl(it), it) },
            advertisingRepository = AdvertisingRepositoryImpl(context, api.getRetrofit().create(AdApiService::class.java), scope, dispatchers),
            popupStarter = object : PopupStarter {
                override fun start() = Unit
                // Calls onNoPopup at once, as if there were never a popup to show.
                override fun show(onNoPopup: () -> Unit) = onNoPopup()
                override fun showPopup(popup: Popup) = Unit
            },
            newEventsCounterDataStore = NewEventsCounterDataStoreImpl(context, api.getMemberProfileApiServiceV2(), news, scope, dispatchers),
            searchFilterDataSource = criteria,
            checkVersionDataSource = CheckVersionDataSourceImpl(api.getMemberApiService()),
            deviceInfoRepository = DeviceInfoRepositoryImpl(
                context, api.getMemberProfileApiServiceV2(), api.getMemberApiService(),
                ServerDrivenAppConfigDataSourceImpl(api.getRetrofit().create(AppConfigApiService::class.java)), scope
            ),
            pushNotificationChannelsDataStore = object : PushNotificationChannelsDataStore {
                override fun createChannels() = Unit
                override fun createRegistrationChannel() = Unit
                override fun deleteLegacyChannels() = Unit
            },
            permissionsDataStore = PermissionsDataStoreImpl(context),
            globalNewsDataSource = news,
            locationDataSource = LocationDataSourceImpl(context),
            memberDataSource = MemberDataSourceImpl(api.getMemberApiService()),
            dispatchersProvider = dispatchers,
        ).create()
        // Each NavigateChain label adds its route list; other labels are ignored. The list's index
        // follows the order in which the links are sent.
        val chains = mutableListOf<List<RouteScreen>>()
        store.labels(observer(onNext = { if (it is AppStore.Label.NavigateChain) chains += it.routes }))

        // Ann's own link to her likes: the likes open over her start screen, and the click is told.
        val host = context.getString(R.string.deep_links_host)
        // a_target picks the screen, a_hash names the member, and a_m is the link id. The hash
        // here is the signed-in member's own, so no sign-in happens.
        store.accept(AppStore.Intent.HandleDeepLink(link("https://$host/go?a_target=likes&a_hash=${ann.authHash}&a_m=L1")))
        awaitChains(chains, 1)
        assertEquals(RouteScreen.Search, chains[0].first())
        assertTrue(chains[0].contains(RouteScreen.Sympathies))
        // awaitRequest waits up to 5 s but never fails itself. The read on the next line fails if
        // the SaveDeepClick request never came.
        awaitRequest("MemberProfile", "SaveDeepClick")
        assertEquals("L1", server.lastRequest("MemberProfile", "SaveDeepClick").field("a_m"))

        // Bob's link to his messages on Ann's device: Bob is signed in with the link's hash first.
        store.accept(AppStore.Intent.HandleDeepLink(link("https://$host/go?a_target=messages&a_hash=${bob.authHash}&a_m=L2")))
        // The asserts below then check two things: that the Auth request carried the second
        // member's hash, and that the token now saved in prefs belongs to that member.
        awaitChains(chains, 2)
        assertTrue(chains[1].contains(RouteScreen.Messages))
        assertEquals(bob.authHash, server.lastRequest("Member", "Auth").field("secure_auth_hash"))
        assertEquals(bob, server.state().memberByToken(prefs.getAuthToken()))
    }

    /** The e-mail confirmation link is reported and opens the e-mail screen; the welcome route opens the welcome. */
    @Test
    @Config(shadows = [ShadowGoogleApiAvailability::class], instrumentedPackages = ["com.google.android.gms.common"])
    fun theEmailLinkAndTheWelcomeRouteOpenTheirScreens() {
        // This link also carries a_h, which must arrive as the hash field of the
        // SaveVerificationEmail request.
        val ann = server.state().addMember("ann@example.com", "secret1", "Ann", Member.FEMALE)
        prefs.saveAuthToken(server.state().signIn(ann, "udid-l"))
        val host = Robolectric.buildActivity(AppActivity::class.java, Intent(Intent.ACTION_VIEW,
            Uri.parse("https://${context.getString(R.string.deep_links_host)}/go?a_target=email_confirm&a_hash=${ann.authHash}&a_h=C0DE&a_m=L9"))).setup().get()
        // Waits for both the started activity and the recorded request, because either one may
        // come first.
        waitUntil("the e-mail screen") {
            shadowOf(host).peekNextStartedActivity() != null && server.lastRequest("MemberProfile", "SaveVerificationEmail") != null
        }
        // nextStartedActivity takes the entry that peekNextStartedActivity only looked at.
        assertEquals(SettingsChangeEmailActivity_::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        assertEquals("C0DE", server.lastRequest("MemberProfile", "SaveVerificationEmail").field("hash"))

        // Navigation through the activity's own globalRouting must then put MainWelcomeFragment
        // into the container.
        host.globalRouting.navigateTo(RouteScreen.Welcome)
        waitUntil("the welcome") { host.supportFragmentManager.findFragmentById(R.id.container) is MainWelcomeFragment }
    }

    /**
     * parseAppLink returns null for an intent it does not read as an app link; in that case !!
     * fails the test at once.
     */
    private fun link(url: String) = Intent(Intent.ACTION_VIEW, Uri.parse(url)).parseAppLink(context)!!

    /**
     * Sleeps and idles the main looper in turns, so labels published on main reach the observer.
     * It stops once count is reached or after 5 s, then asserts the exact count, so an extra chain
     * fails too.
     */
    private fun awaitChains(chains: List<List<RouteScreen>>, count: Int) {
        val deadline = System.currentTimeMillis() + 5000
        while (chains.size < count && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        assertEquals(count, chains.size)
    }

    /**
     * Polls only the server's record, without idling the looper, and returns silently after 5 s;
     * callers check the request themselves.
     */
    private fun awaitRequest(service: String, task: String) {
        val deadline = System.currentTimeMillis() + 5000
        while (server.lastRequest(service, task) == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
    }
}
