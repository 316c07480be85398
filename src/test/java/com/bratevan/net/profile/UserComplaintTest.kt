/*
 * Builds the complaint feature by hand from the real network, preferences, search-criteria and
 * my-profile data sources, all pointed at a local BackendServer, and drives it with Wish values.
 * setUp starts the server and stores its URL as the host. Each test must add members and set token
 * before calling feature, which reads token both for the network layer's auth and for the saved
 * preferences. feature also waits for the signed-in member's own profile, which the repository is
 * given. awaitStatus polls the feature's state while idling the main looper.
 */
package com.bratevan.net.profile

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import belrevia.core.app_preferences.impl.data.UserAppPreferencesDataSourceImpl
import belrevia.core.app_variants.impl.data.BuildConfigDataSourceImpl
import belrevia.core.network.api.MyProfileApiService
import belrevia.core.network.impl.CoreNetworkApiImpl
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.InteropLegacyApplication
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.core.utils.data.hosts.NetworkHostDataStore
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.app_events.impl.di.AppEventsFeatureComponent
import belrevia.feature.my_profile_impl.data.MyProfileDataSourceImpl
import belrevia.feature.popups.api.domain.PopupDataStore
import belrevia.feature.search_criteria.impl.data.SearchCriteriaDataSourceImpl
import com.bratevan.net.ContextHolder
import com.bratevan.net.data.main.complain.SendUserComplaintFeatureRepositoryImpl
import com.bratevan.net.data.main.complain.UserComplainDataSource
import com.bratevan.net.data.main.complain.UserComplaintApiService
import com.bratevan.net.features.main.complaint.UserComplaintFeature
import com.bratevan.net.features.main.complaint.UserComplaintFeature.State.Status
import com.bratevan.net.features.main.complaint.UserComplaintFeature.Wish
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.backend.Member
import stubs.backend.handlers.ProfileState

/**
 * The complaint's form against the stand-in: the reasons come from the server, sending waits for a
 * reason, a phone and a long enough description, and a sent complaint is stored with its reason.
 */
@RunWith(RobolectricTestRunner::class)
class UserComplaintTest {

    private lateinit var server: BackendServer
    private lateinit var context: Context
    /**
     * Null until a test signs in; the network layer reads it on each call, and feature forces it
     * non-null, so calling feature before sign-in throws.
     */
    private var token: String? = null

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        context = ApplicationProvider.getApplicationContext()
        NetworkHostDataStore(context).setCurrentHost(server.url())
    }

    @After
    fun tearDown() = server.close()

    private fun feature(about: Member): UserComplaintFeature {
        // getToken reads the token field on every call rather than copying it once.
        val api = CoreNetworkApiImpl(context, object : InteropLegacyApplication {
            override fun getToken(): String? = token
            override fun getLanguage(): String = "en"
            override fun getUdid(): String = "udid-8"
        }, BuildConfigDataSourceImpl())
        // Unconfined runs main-dispatched work in the calling thread up to its first suspension,
        // so state changes show without a running main loop; io stays on a real thread pool.
        val dispatchers = object : DispatchersProvider {
            override val main = Dispatchers.Unconfined
            override val io = Dispatchers.IO
        }
        // One process-wide news source, taken from the app-events component and passed to every
        // data source built here.
        val news = AppEventsFeatureComponent.getOrCreate().globalNewsDataSource
        // Saves the token to preferences as well; the !! makes feature throw if no member has
        // signed in yet.
        val prefs = UserAppPreferencesDataSourceImpl(context).apply { saveAuthToken(token!!) }
        val criteria = SearchCriteriaDataSourceImpl(api.getSearchApiService(), news, ApplicationCoroutineScope(), dispatchers, context)
        val profiles = MyProfileDataSourceImpl(
            context.resources, prefs, news, PopupDataStore(context),
            api.getRetrofit().create(MyProfileApiService::class.java), api.getMemberProfileApiServiceV2(),
            criteria, ApplicationCoroutineScope(), dispatchers
        )
        // Starts loading the signed-in member's own profile and blocks up to 5 seconds for its
        // first non-null value; withTimeout throws if none comes, failing the test here.
        profiles.refreshProfile()
        runBlocking { withTimeout(5000) { profiles.observeMyProfile().first { it != null } } }
        val repository = SendUserComplaintFeatureRepositoryImpl(
            UserComplainDataSource(api.getRetrofit().create(UserComplaintApiService::class.java)),
            profiles, news, ContextHolder(context)
        )
        // Only the id and name come from the given member; the age of 30, the place and the gender
        // are fixed for every test.
        return UserComplaintFeature(
            UserComplaintFeature.State.UserInfo(about.id, about.name, 30, null, "Haifa", Gender.Male), repository
        )
    }

    /**
     * Polls for up to 5 seconds, idling the main looper between 10 ms sleeps, then asserts, so a
     * timeout fails showing the last status seen.
     */
    private fun UserComplaintFeature.awaitStatus(expected: Status) {
        val deadline = System.currentTimeMillis() + 5000
        while (state.status != expected && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(expected, state.status)
    }

    @Test
    fun complaintWithAReasonFromTheServersListIsStored() {
        val ann = server.state().addMember("ann@example.com", "secret1", "Ann", Member.FEMALE)
        val bob = server.state().addMember("bob@example.com", "secret2", "Bob", Member.MALE)
        // Sign-in sets token, which feature needs before it builds anything.
        token = server.state().signIn(ann, "udid-8")

        val feature = feature(bob)
        // Success here marks the end of the initial load, after which the server's reasons are in
        // the state.
        feature.awaitStatus(Status.Success)
        val reasons = feature.state.availableComplaints!!.map { it.title }
        // List equality also checks that the titles keep the server's order.
        assertEquals(ProfileState.of(server.state()).reasons.values.toList(), reasons)
        // The email is filled from the signed-in member's own profile loaded in feature.
        assertEquals("ann@example.com", feature.state.emailData.email)

        // Reason id 2 is checked again on the stored complaint.
        feature.accept(Wish.ChangedComplaint(2))
        feature.accept(Wish.ChangedPhone("+972", "541234567"))
        feature.accept(Wish.ChangeDescription("Too short"))
        // The send button follows allowSending: a description under 15 characters keeps it off.
        assertFalse(feature.state.allowSending)

        // This description has 30 characters, over the limit that "Too short" (9) failed, and the
        // reason and phone are already set, so sending is now allowed.
        feature.accept(Wish.ChangeDescription("He asks every member for money"))
        assertTrue(feature.state.allowSending)
        feature.accept(Wish.SendComplain)
        // Waits for the feature to report Sent before the server's stored complaints are read.
        feature.awaitStatus(Status.Sent)

        // single() fails if no complaint, or more than one, was stored.
        val complaint = ProfileState.of(server.state()).complaints().single()
        assertEquals(ann.id, complaint.fromId())
        assertEquals(bob.id, complaint.aboutId())
        assertEquals(2, complaint.reasonId())
        // Only the number is compared; the +972 prefix given with it is not checked.
        assertEquals("541234567", complaint.phone())
        assertEquals("He asks every member for money", complaint.message())
    }
}
