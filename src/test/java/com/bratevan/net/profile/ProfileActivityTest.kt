package com.bratevan.net.profile

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import belrevia.core.utils.data.hosts.NetworkHostDataStore
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.BrateVanApplication_
import com.bratevan.net.rest.RestService
import com.bratevan.net.ui.activities.ProfileActivity_
import com.facebook.drawee.backends.pipeline.Fresco
import il.co.dateland.R
import java.time.Duration
import java.time.LocalDate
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
import stubs.backend.BackendServer
import stubs.backend.Member
import stubs.backend.handlers.ProfileState

/**
 * Job 25: the G1 profile, started as the guests list starts it, shows the member the stand-in
 * holds; its favourite button changes the member's state on the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrateVanApplication_::class)
class ProfileActivityTest {

    private lateinit var server: BackendServer
    private lateinit var ann: Member
    private lateinit var bob: Member

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(context)
        server = BackendServer.start(0)
        NetworkHostDataStore(context).setCurrentHost(server.url())
        RestService.refreshRestClient()
        ann = server.state().addMember("ann@example.com", "secret1", "Ann", Member.FEMALE)
        bob = server.state().addMember("bob@example.com", "secret2", "Bob", Member.MALE)
        bob.dob = LocalDate.now().minusYears(30).minusDays(1)
        ProfileState.of(server.state()).setPlace(bob.id, 3, "North", "Haifa")
        BrateVanApplication.getUserPreferences().authToken().put(server.state().signIn(ann, "udid-g1"))
    }

    @After
    fun tearDown() = server.close()

    private fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    @Test
    fun profileShowsTheMemberAndFavouriteReachesTheServer() {
        val intent = ProfileActivity_.intent(ApplicationProvider.getApplicationContext<Context>()).memberId(bob.id).get()
        val activity = Robolectric.buildActivity(ProfileActivity_::class.java, intent).setup().get()
        val title = activity.findViewById<TextView>(R.id.title_toolbar)
        await("the profile") { title.text.toString() == "Bob, 30" }
        assertEquals(bob.id.toString(), server.lastRequest("User", "GetProfile").field("user_id"))

        activity.findViewById<View>(R.id.favorite_button).performClick()
        await("the favourite") { ProfileState.of(server.state()).isFavorite(ann.id, bob.id) }
    }
}
