/*
 * Runs the profile screen in a Robolectric-hosted AppActivity against a local BackendServer seeded
 * with two members: Ann is signed in and views Bob. setUp seeds the server and stores its URL as
 * the app's host before any activity is built, so that order matters, and tearDown closes the
 * server after each test. The first test routes to Bob's profile and waits through await and
 * awaitBob until the loaded text shows. It then clicks like and favourite and polls the server's
 * ProfileState for each. The second test binds a PropertyChipItemView twice with no server use,
 * and texts flattens the visible text for both waits and assertions.
 */
package com.bratevan.net.profile

import android.content.Intent
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import belrevia.core.utils.data.hosts.NetworkHostDataStore
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.ShadowGoogleApiAvailability
import com.bratevan.net.impl.presentation.AppActivity
import com.bratevan.net.impl.routing.GlobalRoutingImpl
import belrevia.core.routing.api.domain.RouteScreen
import com.bratevan.net.presentation.main.profile.ProfileFragment
import com.bratevan.net.presentation.main.profile.views.PropertyChipItemView
import com.google.gson.JsonPrimitive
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import stubs.backend.Member
import stubs.backend.handlers.ProfileState

/**
 * The G3 profile, opened in the main host by the route by name (Screens.profileScreen),
 * shows the member the stand-in holds; like and favourite change the member's state there.
 * A property row bound again shows only its new chips.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class], instrumentedPackages = ["com.google.android.gms.common"])
class ProfileFragmentTest {

    /**
     * Started in setUp and closed in tearDown, so each test gets its own server state.
     */
    private lateinit var server: BackendServer
    /**
     * Ann is the signed-in viewer; bob is the member whose profile is opened, given an age, height
     * and place in setUp.
     */
    private lateinit var ann: Member
    private lateinit var bob: Member

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        // The app's network host is set to this server's URL before any test builds an activity.
        NetworkHostDataStore(RuntimeEnvironment.getApplication()).setCurrentHost(server.url())
        ann = server.state().addMember("ann@example.com", "secret1", "Ann", Member.FEMALE)
        bob = server.state().addMember("bob@example.com", "secret2", "Bob", Member.MALE)
        // Thirty years and one day back keeps the age at exactly 30 whatever today is, which
        // awaitBob checks as "30" in the name line.
        bob.dob = LocalDate.now().minusYears(30).minusDays(1)
        bob.profile["height"] = JsonPrimitive(183)
        // awaitBob later waits for "Haifa" to show as a sign that this place was loaded and bound.
        ProfileState.of(server.state()).setPlace(bob.id, 3, "North", "Haifa")
        // Signs Ann in under this device id and stores the token, so the profile is requested as
        // her.
        BrateVanApplication.getUserPreferences().authToken().put(server.state().signIn(ann, "udid-g3"))
    }

    @After
    fun tearDown() = server.close()

    /**
     * Polls condition for up to 10 seconds, advancing the main looper 20 ms each round and
     * sleeping 10 ms of real time so network threads can answer; on timeout the message carries
     * the visible texts of root, or null while there is no view.
     */
    private fun await(what: String, root: () -> View?, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition()) {
            assertTrue("timed out: $what ${root()?.let(::texts)}", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    private fun startHost(): AppActivity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // setup() creates, starts, resumes and shows the activity, and the 500 ms of looper time
        // lets its first posted work run before a test navigates.
        val activity = Robolectric.buildActivity(AppActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return activity
    }

    private fun awaitBob(activity: AppActivity): View {
        // Read again on each call because the fragment in R.id.container changes as routing
        // proceeds; it is null until a ProfileFragment is there.
        val root = { (activity.supportFragmentManager.findFragmentById(R.id.container) as? ProfileFragment)?.view }
        // Both the place and a Height text must be visible before the name line is checked.
        await("the profile", root) { root()?.let(::texts).orEmpty().let { "Haifa" in it && "Height" in it } }
        // The name line must start with Bob and contain his age, 30; on failure the message lists
        // all visible texts.
        assertTrue(texts(root()!!).joinToString(), texts(root()!!).any { it.startsWith("Bob") && "30" in it })
        return root()!!
    }

    @Test
    fun profileShowsTheMemberAndLikeAndFavouriteReachTheServer() {
        val activity = startHost()
        // As the chat and the sympathy game open it: RouteScreen.Profile through the host's routing,
        // which shows Screens.profileScreen.
        GlobalRoutingImpl(activity.router).navigateTo(RouteScreen.Profile("Bob", bob.id))
        val view = awaitBob(activity)
        // The profile is fetched by user name, so the GetProfile request must carry "Bob" in
        // user_name.
        assertEquals("Bob", server.lastRequest("User", "GetProfile").field("user_name"))
        val root = { view }

        // The screen's content column: the row of like, favourite and send message.
        val content = ((view as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        // The action row is found by its shape: the first child group with exactly three children,
        // an ImageView first and a TextView third.
        val row = (0 until content.childCount).map(content::getChildAt).filterIsInstance<ViewGroup>()
            .first { it.childCount == 3 && it.getChildAt(0) is ImageView && it.getChildAt(2) is TextView }
        // The first child is like and the second favourite; each click is confirmed on the server
        // state, not in the UI.
        row.getChildAt(0).performClick()
        await("the like", root) { ProfileState.of(server.state()).likes(ann.id, bob.id) }
        row.getChildAt(1).performClick()
        await("the favourite", root) { ProfileState.of(server.state()).isFavorite(ann.id, bob.id) }
    }

    @Test
    fun aChipRowBoundAgainShowsOnlyItsNewChips() {
        // The theme wrapper gives the view the app theme's attributes when it is built outside an
        // activity.
        val row = PropertyChipItemView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // The second bind must replace the first row's title and chips; if the old chip stayed,
        // texts would also list Height and 183 cm.
        row.bind(PropertyChipItemView.Data("Height", listOf(PropertyChipItemView.Data.Item("183 cm", null, false)), false, false))
        row.bind(PropertyChipItemView.Data("Weight", listOf(PropertyChipItemView.Data.Item("80 kg", null, false)), false, false))
        assertEquals(listOf("Weight", "80 kg"), texts(row))
    }

    /**
     * Collects texts depth-first in child order, skipping any view that is not VISIBLE together
     * with its subtree, and TextViews whose text is empty; TextView subclasses such as buttons
     * count too.
     */
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView && v.text.isNotEmpty() -> listOf(v.text.toString())
        else -> emptyList()
    }
}
