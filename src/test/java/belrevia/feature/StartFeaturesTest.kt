/*
 * Drives the start-up data layers under Robolectric against a local BackendServer. Each test
 * builds the real network API, data sources and repositories by hand, then checks what the server
 * recorded or what the sources emit. setUp starts a server and points NetworkHostDataStore at it,
 * and tearDown closes it. The interop application that network() passes in returns the token field
 * on each call, so once signIn() sets that field, every later request carries the member's token.
 */
package belrevia.feature

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import belrevia.core.app_preferences.impl.data.UserAppPreferencesDataSourceImpl
import belrevia.core.app_variants.impl.data.BuildConfigDataSourceImpl
import belrevia.core.network.api.MyProfileApiService
import belrevia.core.network.api.app_config.AppConfigApiService
import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.impl.CoreNetworkApiImpl
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.InteropLegacyApplication
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.core.utils.data.hosts.NetworkHostDataStore
import belrevia.feature.app_events.impl.di.AppEventsFeatureComponent
import belrevia.feature.device_info.impl.data.DeviceInfoRepositoryImpl
import belrevia.feature.my_profile_impl.data.MyProfileDataSourceImpl
import belrevia.feature.new_events_counter.impl.data.NewEventsCounterDataStoreImpl
import belrevia.feature.popups.api.domain.PopupDataStore
import belrevia.feature.search_criteria.impl.data.SearchCriteriaDataSourceImpl
import belrevia.feature.server_driven_app_config.impl.data.ServerDrivenAppConfigDataSourceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import stubs.backend.Member
import stubs.backend.handlers.FeaturesHandler

/**
 * The features the app's start uses, against the stand-in backend: a new install registers as a
 * guest device with the server's app config, a guest has the default profile, and a signed-in
 * member's profile and counters load from the server.
 */
@RunWith(RobolectricTestRunner::class)
class StartFeaturesTest {

    private lateinit var server: BackendServer
    private lateinit var context: Context
    /**
     * Null until signIn() runs. getToken() returns this field on every call, so requests made
     * before sign-in go out without a token and requests made after it carry the member's token.
     */
    private var token: String? = null
    /**
     * With main set to Unconfined, work a data source starts on main runs at once in the caller's
     * thread until its first suspension, so nothing waits on a looper. io stays on the real IO
     * pool.
     */
    private val dispatchers = object : DispatchersProvider {
        override val main = Dispatchers.Unconfined
        override val io = Dispatchers.IO
    }
    /**
     * Every data source built in these tests gets this one news source from
     * AppEventsFeatureComponent.getOrCreate(), so they all publish to and read from the same
     * source.
     */
    private val news = AppEventsFeatureComponent.getOrCreate().globalNewsDataSource

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        context = ApplicationProvider.getApplicationContext()
        // Sends the requests of the network built later in each test to this test's server.
        NetworkHostDataStore(context).setCurrentHost(server.url())
    }

    @After
    fun tearDown() {
        server.close()
    }

    /**
     * Builds a new network API on each call, with language "en" and a fixed udid. The first test
     * looks its device up on the server by that same udid.
     */
    private fun network() = CoreNetworkApiImpl(context, object : InteropLegacyApplication {
        override fun getToken(): String? = token
        override fun getLanguage(): String = "en"
        override fun getUdid(): String = "udid-7"
    }, BuildConfigDataSourceImpl())

    /**
     * Creates a member on the server and signs it in for the same udid the network reports. The
     * token goes both into the token field, which getToken reads, and into the user preferences,
     * so code reading either one sees a signed-in member. If signIn returns null, the !! throws.
     */
    private fun signIn(): Member {
        val member = server.state().addMember("ann@example.com", "secret1", "Ann", Member.FEMALE)
        token = server.state().signIn(member, "udid-7")
        UserAppPreferencesDataSourceImpl(context).saveAuthToken(token!!)
        return member
    }

    @Test
    fun newInstallRegistersAsGuestDeviceWithTheServersAppVersion() {
        val api = network()
        val config = ServerDrivenAppConfigDataSourceImpl(api.getRetrofit().create(AppConfigApiService::class.java))
        val repository = DeviceInfoRepositoryImpl(
            context, api.getMemberProfileApiServiceV2(), api.getMemberApiService(), config, ApplicationCoroutineScope()
        )

        // updateMobileClientInfo is a suspend call; it runs to completion on the IO pool before
        // the asserts read the server's device record.
        val result = runBlocking(Dispatchers.IO) { repository.updateMobileClientInfo() }

        assertTrue(result is ApiResult.Success)
        // The record is keyed by the udid from network(), so it holds only what this test
        // registered.
        val device = server.state().device("udid-7")
        assertEquals("1.93", device["app_version"])
        assertEquals("playmarket", device["store"])
    }

    @Test
    fun guestHasDefaultProfileAndMemberProfileAndCountersLoad() {
        val api = network()
        val prefs = UserAppPreferencesDataSourceImpl(context)
        val criteria = SearchCriteriaDataSourceImpl(api.getSearchApiService(), news, ApplicationCoroutineScope(), dispatchers, context)
        val profiles = MyProfileDataSourceImpl(
            context.resources, prefs, news, PopupDataStore(context),
            api.getRetrofit().create(MyProfileApiService::class.java), api.getMemberProfileApiServiceV2(),
            criteria, ApplicationCoroutineScope(), dispatchers
        )
        // No token has been saved yet, so the refresh keeps the default profile: memberId 0, and
        // the server has recorded no GetMyProfile request.
        profiles.refreshProfile()
        assertEquals(0, profiles.currentProfile().memberId)
        assertNull(server.lastRequest("MemberProfile", "GetMyProfile"))

        // From here on, requests carry the new token. The server's new-messages counter is set to
        // 3 before any profile or counter load runs.
        val member = signIn()
        FeaturesHandler.of(server.state()).setCounter(member, "new_messages_total", 3)
        profiles.refreshProfile()
        // observeMyProfile can emit null first, so first { it != null } waits for a loaded
        // profile. withTimeout fails the test after 5 s instead of letting it hang.
        val loaded = runBlocking { withTimeout(5000) { profiles.observeMyProfile().first { it != null } } }
        assertEquals(member.id, loaded!!.memberId)
        assertEquals("Ann", profiles.getMyProfile().name)

        // The counters source is built after sign-in, so its first refresh already runs with the
        // member's token.
        val counters = NewEventsCounterDataStoreImpl(context, api.getMemberProfileApiServiceV2(), news, ApplicationCoroutineScope(), dispatchers)
        counters.refreshCounters()
        // Waits for the first emission whose message count is above zero, skipping any empty
        // starting value. Its total is then expected to be the 3 set on the server.
        val messages = runBlocking { withTimeout(5000) { counters.observeCounters().first { it.messages > 0 } } }
        assertEquals(3, messages.total)
    }
}
