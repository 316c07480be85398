/*
 * Runs ProfileActivity_ under the app's generated application class against a BackendServer. setUp
 * points the host store and the rest client at the server and adds two members, giving one a birth
 * date and a place. It stores the other member's token in user preferences, so the screen acts as
 * that member. openBobsProfile starts the screen by member id and waits for the toolbar title.
 * await polls a condition, running the main looper and sleeping between checks, and fails after
 * five seconds. The tests cover favouriting, a member without a place, blocking from the context
 * menu, and share before the member has loaded.
 */
package com.bratevan.net.profile

import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import stubs.backend.Member
import stubs.backend.handlers.ProfileState

/**
 * The G1 profile, started as the guests list starts it, shows the member the stand-in
 * holds; its favourite button changes the member's state on the server. Its context menu
 * blocks the member on the server, and the profile then shows the block.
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
        // refreshRestClient runs after setCurrentHost so that the client it builds uses this
        // test's server.
        RestService.refreshRestClient()
        ann = server.state().addMember("ann@example.com", "secret1", "Ann", Member.FEMALE)
        bob = server.state().addMember("bob@example.com", "secret2", "Bob", Member.MALE)
        // A birth date thirty years and a day back gives age 30, which the awaited title expects.
        bob.dob = LocalDate.now().minusYears(30).minusDays(1)
        ProfileState.of(server.state()).setPlace(bob.id, 3, "North", "Haifa")
        BrateVanApplication.getUserPreferences().authToken().put(server.state().signIn(ann, "udid-g1"))
    }

    @After
    fun tearDown() = server.close()

    private fun await(what: String, condition: () -> Boolean) {
        // The deadline is wall-clock time. Each round runs main-thread tasks due within 10 ms and
        // then sleeps 10 ms, giving background threads real time to deliver responses.
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            // The assertion fails only once the deadline has passed, and its message names what
            // was awaited.
            assertTrue("timed out: $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    private fun openBobsProfile(): ProfileActivity_ {
        val intent = ProfileActivity_.intent(ApplicationProvider.getApplicationContext<Context>()).memberId(bob.id).get()
        val activity = Robolectric.buildActivity(ProfileActivity_::class.java, intent).setup().get()
        val title = activity.findViewById<TextView>(R.id.title_toolbar)
        // The title holds name and age, so it matches only after the profile has arrived.
        await("the profile") { title.text.toString() == "Bob, 30" }
        return activity
    }

    @Test
    fun profileShowsTheMemberAndFavouriteReachesTheServer() {
        val activity = openBobsProfile()
        // The last GetProfile request must carry the member id from the intent as its user_id
        // field.
        assertEquals(bob.id.toString(), server.lastRequest("User", "GetProfile").field("user_id"))

        activity.findViewById<View>(R.id.favorite_button).performClick()
        // The favourite is checked on the server's state rather than on the button.
        await("the favourite") { ProfileState.of(server.state()).isFavorite(ann.id, bob.id) }
    }

    /** A member who skipped the city on the welcome has no place: the profile opens all the same. */
    @Test
    fun aMemberWithNoPlaceOpens() {
        // Removing the member's place entry makes the server answer with no place.
        ProfileState.of(server.state()).places.remove(bob.id)
        val activity = openBobsProfile()
        assertEquals("", activity.findViewById<TextView>(R.id.location_text).text.toString())
        // Set after the place, in the same call: the whole profile was shown.
        assertEquals("online", activity.findViewById<TextView>(R.id.is_online_text).text.toString())
    }

    @Test
    fun contextMenuBlocksTheMember() {
        val activity = openBobsProfile()
        // Clicking the options item shows the context menu dialog fragment once the looper runs.
        shadowOf(activity).clickMenuItem(R.id.action_item)
        shadowOf(Looper.getMainLooper()).idle()
        val menu = activity.supportFragmentManager.findFragmentByTag("tag_profile_context_menu_dialog_fragment")!!
        val list = menu.requireView().findViewById<ListView>(R.id.list_view)
        // The block item is found by its id rather than a fixed position. first throws if no item
        // carries that id.
        val block = (0 until list.adapter.count).first { list.adapter.getItemId(it) == ITEM_BLOCK }
        // Both position and id are passed, since the list's click listener receives both.
        list.performItemClick(null, block, ITEM_BLOCK)
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The confirmation's positive button is what sends the block, so it is awaited on the
        // server state.
        await("the block") { ProfileState.of(server.state()).isBlocked(ann.id, bob.id) }
        val message = activity.findViewById<TextView>(R.id.block_message_text)
        await("the block shown") { message.text.toString() == "You have blocked Bob" }
    }

    /** Share, tapped before the member has come, does nothing. */
    @Test
    fun shareBeforeTheMemberHasComeDoesNothing() {
        val intent = ProfileActivity_.intent(ApplicationProvider.getApplicationContext<Context>()).memberId(bob.id).get()
        // Only create runs and nothing is awaited, so share is tapped before the profile answer
        // has been handled.
        val activity = Robolectric.buildActivity(ProfileActivity_::class.java, intent).create().get()
        activity.findViewById<View>(R.id.share_button).performClick()
        // A null intent means share started nothing at all.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    private companion object {
        /** The menu's block item, as ProfileContextDialogFragment ids it. */
        const val ITEM_BLOCK = 9L
    }
}
