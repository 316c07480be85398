/*
 * Runs the launcher AppActivity against a BackendServer and opens a member's profile fragment
 * through the activity's router. setUp signs one member in, gives the other a birth date and a
 * place, and starts the host activity. pickFromBobsMenu navigates to the profile, waits for the
 * city to show, opens the top bar's menu and picks an item by its title. One test confirms the
 * block dialog and waits for both the server state and the block message. The other fills in the
 * complaint screen that the menu starts, then checks the single stored complaint. texts gathers
 * the visible text that the waits and their failure messages use.
 */
package com.bratevan.net.profile

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import belrevia.core.utils.data.hosts.NetworkHostDataStore
import belrevia.core.utils.presentation.common.profile.ProfileInitialData
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.ShadowGoogleApiAvailability
import com.bratevan.net.impl.presentation.AppActivity
import com.bratevan.net.presentation.main.Screens
import com.bratevan.net.presentation.main.common.complaint.TemporaryUserComplaintActivity
import com.bratevan.net.presentation.main.profile.ProfileFragment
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import stubs.backend.Member
import stubs.backend.handlers.ProfileState

/**
 * The G3 profile's context menu, on the profile opened by id as the search list opens it
 * (Screens.profileScreen), blocks the member on the stand-in and shows the block, and its complaint
 * item opens the complaint screen, whose complaint with a reason from the server's list is stored.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class], instrumentedPackages = ["com.google.android.gms.common"])
class ProfileContextMenuTest {

    private lateinit var server: BackendServer
    private lateinit var ann: Member
    private lateinit var bob: Member
    private lateinit var host: ActivityController<AppActivity>

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        NetworkHostDataStore(RuntimeEnvironment.getApplication()).setCurrentHost(server.url())
        ann = server.state().addMember("ann@example.com", "secret1", "Ann", Member.FEMALE)
        bob = server.state().addMember("bob@example.com", "secret2", "Bob", Member.MALE)
        bob.dob = LocalDate.now().minusYears(30).minusDays(1)
        ProfileState.of(server.state()).setPlace(bob.id, 3, "North", "Haifa")
        BrateVanApplication.getUserPreferences().authToken().put(server.state().signIn(ann, "udid-g3"))
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        host = Robolectric.buildActivity(AppActivity::class.java, launcher).setup()
        // Running 500 ms of main-looper tasks lets the host's start-up work finish before a test
        // navigates.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    @After
    fun tearDown() {
        // The profile's feature stays per member until its screen is destroyed.
        host.pause().stop().destroy()
        server.close()
    }

    /**
     * The deadline here is ten seconds, with 20 ms of looper time and a 10 ms sleep each round. On
     * timeout the message lists every visible text under root(), or null when root returns none.
     */
    private fun await(what: String, root: () -> View?, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition()) {
            assertTrue("timed out: $what ${root()?.let(::texts)}", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    /** Opens Bob's profile and picks [title] from its menu (the top bar's last button). */
    private fun pickFromBobsMenu(title: String): View {
        val activity = host.get()
        // ProfileInitialData carries no city, so Haifa appearing in the await below means the
        // server's profile has been shown.
        activity.router.navigateTo(Screens.profileScreen(ProfileInitialData(bob.id, displayTitle = "Bob", age = 30, isMale = true, photoUrl = null)))
        // root is a lambda because the fragment is added only once the navigation has run.
        val root = { (activity.supportFragmentManager.findFragmentById(R.id.container) as? ProfileFragment)?.view }
        await("the profile", root) { "Haifa" in root()?.let(::texts).orEmpty() }
        val view = root()!!
        // The top bar is reached by following first children three levels down. A change in the
        // fragment's layout nesting makes these casts or lookups fail.
        val topBar = (((view as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        // Child 2 of the top bar is taken as the menu button.
        topBar.getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // The item is matched by its title text. first throws NoSuchElementException when no entry
        // matches.
        val item = (0 until list.adapter.count).first { list.adapter.getItem(it) == title }
        // The position is passed as the id as well.
        list.performItemClick(null, item, item.toLong())
        shadowOf(Looper.getMainLooper()).idle()
        return view
    }

    @Test
    fun blockFromTheMenuReachesTheServerAndTheScreenShowsIt() {
        val view = pickFromBobsMenu("Block")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        await("the block", { view }) { ProfileState.of(server.state()).isBlocked(ann.id, bob.id) }
        await("the block shown", { view }) { "You have blocked Bob" in texts(view) }
    }

    @Test
    fun complaintFromTheMenuWithAReasonFromTheServersListIsStored() {
        // Picking Complain starts the complaint activity rather than showing a dialog.
        pickFromBobsMenu("Complain")
        val started = shadowOf(host.get()).nextStartedActivity
        val complaint = Robolectric.buildActivity(TemporaryUserComplaintActivity::class.java, started).setup().get()
        val form = { complaint.supportFragmentManager.findFragmentByTag("Main")!!.view }
        // The reasons come from the server through PrepareMsgToComplain. The wait ends once the
        // server has seen that request, and the 200 ms idle after it lets the answer reach the
        // form.
        await("the reasons", form) { server.lastRequest("User", "PrepareMsgToComplain") != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

        // Picking position 1 in the reasons dialog is expected to store reasonId 2, so the stored
        // id comes from the server's list rather than the list position.
        form()!!.findViewById<View>(R.id.complaint_value_text_view).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        // The phone screen answers with the number the member confirmed.
        form()!!.findViewById<View>(R.id.phone_number_text_view).performClick()
        // receiveResult hands the form the phone screen's RESULT_OK with these extras. Only the
        // number, without the code, is expected in the stored complaint.
        shadowOf(complaint).receiveResult(
            shadowOf(complaint).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("phone_code", "+972").putExtra("phone_number", "541234567")
        )
        form()!!.findViewById<EditText>(R.id.message_edit_text).setText("He asks every member for money")
        form()!!.findViewById<View>(R.id.send_button).performClick()

        // single below also fails if more than one complaint was stored.
        await("the complaint", form) { ProfileState.of(server.state()).complaints().isNotEmpty() }
        val stored = ProfileState.of(server.state()).complaints().single()
        assertEquals(listOf(ann.id, bob.id, 2, "541234567"), listOf(stored.fromId(), stored.aboutId(), stored.reasonId(), stored.phone()))
    }

    /**
     * Hidden views and everything under them add nothing. Only non-empty TextViews, EditText
     * included, contribute their text, in depth-first order.
     */
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView && v.text.isNotEmpty() -> listOf(v.text.toString())
        else -> emptyList()
    }
}
