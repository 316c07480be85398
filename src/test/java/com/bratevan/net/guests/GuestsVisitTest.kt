/*
 * Checks the guests feature in two ways. The first test calls the guests endpoints through
 * RestService against a local backend. It starts with no visitors, then Ann's visit lists her on
 * page 1, and marking visits as viewed sets the visit's viewed flag on the server. The second test
 * drives the app's drawer from the launcher activity, with PaymentsTestSupport supplying the
 * server and the signed-in member.
 */
package com.bratevan.net.guests

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import belrevia.core.utils.data.hosts.NetworkHostDataStore
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.BrateVanApplication_
import com.bratevan.net.R
import com.bratevan.net.ShadowGoogleApiAvailability
import com.bratevan.net.impl.presentation.AppActivity
import com.bratevan.net.payments.PaymentsTestSupport
import com.bratevan.net.rest.RestService
import com.bratevan.net.ui.fragments.main.MyGuestsFragment
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import stubs.backend.Member
import stubs.backend.handlers.GuestsState

/**
 * What my guests rest on: a member who looked at my profile is listed (in the tab the presenter
 * asks for), and marking my visits as viewed clears them as new; with no visitor the list answers
 * "no_result" with the text the empty list shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrateVanApplication_::class)
class GuestsVisitTest {

    /**
     * Each test sets it, either by starting a server or by taking PaymentsTestSupport's, so
     * tearDown closes it in both cases.
     */
    private lateinit var server: BackendServer

    @After
    fun tearDown() {
        server.close()
    }

    @Test
    fun aVisitorIsListedAndTheVisitMarkedViewed() {
        server = BackendServer.start(0)
        NetworkHostDataStore(RuntimeEnvironment.getApplication()).setCurrentHost(server.url())
        val me = server.state().addMember("me@example.com", "secret1", "Me", Member.MALE)
        val ann = server.state().addMember("ann@example.com", "secret1", "Ann", Member.FEMALE)
        // The token comes straight from the server state, with no login request.
        BrateVanApplication.getUserPreferences().authToken().put(server.state().signIn(me, "udid-guests"))
        val rest = RestService.getInstance()
        // As MyGuestsPresenter asks: its TypeGuests name, the page, 12 a page.
        val all = "all"

        val empty = rest.taskGetListGuests(all, 1, 12).execute().body()!!
        assertEquals("no_result", empty.alertCode)
        // Only checks that the title is not empty, not its wording.
        assertTrue(empty.alertTitle.isNotEmpty())

        // The returned visit record lets the test read the server's viewed flag directly.
        val visit = GuestsState.of(server.state()).visit(ann, me)
        val page = rest.taskGetListGuests(all, 1, 12).execute().body()!!
        assertEquals("success", page.alertCode)
        assertEquals(listOf("Ann"), page.guests.map { it.name })
        // One guest fits in a page of 12, so there is no next page.
        assertFalse(page.isNextPage)
        assertFalse(visit.viewed)

        assertEquals("success", rest.taskMarkVisitsAsViewed().execute().body()!!.alertCode)
        assertTrue(visit.viewed)
        // Ann's visit does not count under "active", so that tab answers "no_result".
        val online = rest.taskGetListGuests("active", 1, 12).execute().body()!!
        assertEquals("no_result", online.alertCode)
    }

    /** From the launcher: the drawer's "My guests" lists the visitors and marks them viewed. */
    @Test
    @Config(shadows = [ShadowGoogleApiAvailability::class], instrumentedPackages = ["com.google.android.gms.common"])
    fun theLaunchersDrawerListsMyGuests() {
        // also stores the support's server in the field, so tearDown closes it.
        val app = PaymentsTestSupport().also { server = it.server }
        val visits = listOf("Lena", "Olga").map {
            GuestsState.of(server.state()).visit(server.state().addMember("$it@example.com", "secret1", it, Member.MALE), app.member)
        }
        val host = Robolectric.buildActivity(AppActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        host.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.drawer_guest, 0)
        val shown = { host.supportFragmentManager.findFragmentById(R.id.container) }
        // Merely opening the fragment marks both visits as viewed on the server, so this wait
        // needs no further action.
        app.await { shown() is MyGuestsFragment && visits.all { it.viewed } }
        // Checks that both names are shown, in any order.
        app.await { texts(shown()!!.requireView()).containsAll(listOf("Olga", "Lena")) }
    }

    /**
     * Walks the view tree depth-first and collects the text of each TextView leaf; ViewGroups are
     * only descended into.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())
}
