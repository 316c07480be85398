/*
 * Before the host starts, a signed-in member is set up. Ann is added to the backend, a token is
 * saved for her under this device's client id, her profile is stored as the current user, and
 * binding the notifications service is answered with a plain Binder. start() builds MainActivity_
 * with no deep link or notification data and login set to false. The help test moves through host,
 * message form and subjects picker. It builds each screen from the intent the previous one
 * recorded and hands results back with receiveResult, since Robolectric starts none of them.
 * clickRow lays out a RecyclerView by hand so its rows exist before one is found by its text.
 */
package com.bratevan.net.ui.activities

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.bratevan.net.BrateVanApplication_
import com.bratevan.net.R
import com.bratevan.net.ShadowGoogleApiAvailability
import com.bratevan.net.mvp.models.user.User
import com.bratevan.net.presentation.innernotifications.InnerNotificationService_
import com.bratevan.net.presentation.main.MainActivity
import com.bratevan.net.ui.activities.AuthTestSupport.waitUntil
import com.bratevan.net.ui.fragments.main.HelpFragment_
import com.bratevan.net.ui.fragments.main.MembersListFragment_
import com.bratevan.net.ui.fragments.main.support.SupportSubjectsFragment
import com.bratevan.net.utils.helpers.DeviceInfoHelper
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import stubs.backend.MemberJson
import stubs.backend.handlers.SupportState

/**
 * The old main host, as the splash starts it for a signed-in member, opens on the search;
 * its drawer's help sends a message to support, on a subject from the server's list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrateVanApplication_::class, shadows = [ShadowGoogleApiAvailability::class],
    instrumentedPackages = ["com.google.android.gms.common"])
class MainHostTest {

    private lateinit var server: BackendServer
    private lateinit var ann: Member
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        server = AuthTestSupport.startServer()
        ann = server.state().addMember("ann@example.com", "secret1", "Ann", Member.FEMALE)
        // She was born 30 years and one day ago, so she is 30 on any run date. The drawer header
        // shows this as "Ann, 30".
        ann.dob = LocalDate.now().minusYears(30).minusDays(1)
        // The token is issued for the client id DeviceInfoHelper reports on this device, the id
        // the app's calls carry, so the server takes them as Ann's.
        BrateVanApplication_.getUserPreferences().authToken().put(server.state().signIn(ann, DeviceInfoHelper.getClientUUID(context)))
        // The server's JSON for Ann is converted into the app's User and stored, so the host finds
        // a current user as soon as it starts.
        BrateVanApplication_.getUserCommand().setUser(Gson().fromJson(MemberJson.user(ann), User::class.java), "test")
        // The host binds the in-app notifications service, as a device connects it.
        shadowOf(context as Application).setComponentNameAndServiceForBindService(
            ComponentName(context, InnerNotificationService_::class.java), Binder())
    }

    @After
    fun tearDown() = server.close()

    /** The host as the splash starts it for a member whose token is still valid. */
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity_::class.java,
        MainActivity_.intent(context).deepLinkingDataModel(null).notificationDataModel(null)
            .flags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).login(false).get())
        .setup().get()

    @Test
    fun opensOnTheSearch() {
        val host = start()
        // The container is waited for rather than read at once, because its fragment may only be
        // added after the looper runs.
        waitUntil { host.supportFragmentManager.findFragmentById(R.id.main_container) != null }

        assertTrue(host.supportFragmentManager.findFragmentById(R.id.main_container) is MembersListFragment_)
        // The safe calls turn a missing header view into null, which fails the equality.
        assertEquals("Ann, 30", host.findViewById<NavigationView>(R.id.navigation_view).getHeaderView(0)
            .findViewById<TextView>(R.id.name_text)?.text?.toString())
    }

    @Test
    fun theHelpScreenSendsAMessageToSupport() {
        val host = start()
        // Runs the drawer's help item as a tap would, without opening the drawer.
        host.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.drawer_help, 0)
        waitUntil { host.supportFragmentManager.findFragmentById(R.id.main_container) is HelpFragment_ }
        val help = host.supportFragmentManager.findFragmentById(R.id.main_container)!!.requireView()
        assertEquals(context.getString(R.string.support_main_titles_send_message_f),
            help.findViewById<TextView>(R.id.send_message_title_text_view).text.toString())

        help.findViewById<View>(R.id.send_message_button).performClick()
        // The form is not started by Robolectric. It is built here from the recorded intent, and
        // its result is later handed back by hand.
        val formIntent = shadowOf(host).nextStartedActivityForResult.intent
        val form = Robolectric.buildActivity(MessageToSupportActivity_::class.java, formIntent).setup().get()
        // The subject field must be shown before it is tapped.
        waitUntil { form.findViewById<View>(R.id.theme_support_field_item_view).isShown }

        // The subject, from the server's list: Payments, then its Coins.
        form.findViewById<View>(R.id.theme_support_field_item_view).performClick()
        val subjectsIntent = shadowOf(form).nextStartedActivityForResult.intent
        val subjects = Robolectric.buildActivity(SupportSubjectsActivity_::class.java, subjectsIntent).setup().get()
        // Page 0 lists the subjects; choosing Payments moves the pager to page 1, where Coins is
        // listed.
        clickRow(subjects, 0, "Payments")
        clickRow(subjects, 1, "Coins")
        // Choosing the narrower subject finishes the picker with its result set.
        assertTrue(subjects.isFinishing)
        // Hands the picker's result to the form as its result handling would receive it on return.
        shadowOf(form).receiveResult(subjectsIntent, Activity.RESULT_OK, shadowOf(subjects).resultIntent)

        // Too short a message keeps the send button off.
        val message = form.findViewById<EditText>(R.id.message_edit_text)
        message.setText("Coins?")
        // With only the six characters of "Coins?", the send button stays disabled.
        assertFalse(form.findViewById<View>(R.id.send_button).isEnabled)
        message.setText("My coins did not arrive after paying")
        form.findViewById<View>(R.id.send_button).performClick()
        // Sending runs in the background, and the form finishes once the call is done.
        waitUntil { form.isFinishing }

        // single() also fails if no message, or more than one, reached the inbox.
        val sent = SupportState.of(server.state()).inbox().single()
        assertEquals(ann.id, sent.fromId())
        // The subject id and the narrower subject id are checked as a pair, so swapping them fails
        // the test.
        assertEquals(listOf(1, 12), listOf(sent.subjectId(), sent.subSubjectId()))
        assertEquals("My coins did not arrive after paying", sent.text())
        // Back on the help screen, the confirmation closes it.
        shadowOf(host).receiveResult(formIntent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        // Once the confirmation closes the help screen, the container shows the members list
        // again.
        waitUntil { host.supportFragmentManager.findFragmentById(R.id.main_container) is MembersListFragment_ }
    }

    /** Taps the row with this title on the picker's page (0 subjects, 1 the subject's narrower ones). */
    private fun clickRow(picker: SupportSubjectsActivity_, page: Int, title: String) {
        // The pager may still be moving to the page, so the wait ends only when that page is
        // current.
        waitUntil { picker.findViewById<ViewPager>(R.id.view_pager).currentItem == page }
        // The fragment is picked by its index in the manager's list, which relies on the pages
        // having been added in page order.
        val list = picker.supportFragmentManager.fragments.filterIsInstance<SupportSubjectsFragment>()[page]
            .requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // A RecyclerView creates no rows until it is laid out, and Robolectric does not lay out
        // windows by itself. 480 by 1600 pixels leaves room for the rows.
        list.measure(0, 0)
        list.layout(0, 0, 480, 1600)
        // single() fails when no row, or more than one, carries the title.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .single { (it as? ViewGroup)?.let(::texts)?.contains(title) == true }
        (row.findViewById<View>(R.id.click_area_layout) ?: row).performClick()
    }

    /**
     * Collects the text of every TextView under the group, at any depth; other views add nothing.
     */
    private fun texts(v: ViewGroup): List<String> = (0 until v.childCount).map { v.getChildAt(it) }.flatMap {
        when (it) {
            is TextView -> listOf(it.text.toString())
            is ViewGroup -> texts(it)
            else -> emptyList()
        }
    }
}
