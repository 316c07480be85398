/*
 * Checks the G3 dialogs list on a fresh BackendServer per test, with a signed-in woman as the
 * member. The first test seeds messages in the server's ChatState. It checks the order of the
 * dialogs, their titles with cities and their unread counters, and that "Mark all as read" sends
 * nothing until it is confirmed. The second test turns notifications off through Robolectric's
 * NotificationManager shadow and reads the banner's wording.
 */
package com.bratevan.net.dialogs

import android.app.NotificationManager
import androidx.fragment.app.Fragment
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.bratevan.net.presentation.main.dialogs.DialogsFragment
import belrevia.core.routing.api.domain.RouteScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.Member
import stubs.backend.handlers.ChatState
import stubs.backend.handlers.ProfileState

/**
 * The main host's messages route shows the member's dialogs from the stand-in, newest first
 * with their unread counts; "mark all as read" asks, then clears them on the server and on screen.
 * With notifications off, a banner asks to turn them on in wording for the member's own gender.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DialogsTestApp::class)
class DialogsListTest {

    /**
     * Each test assigns this itself, since each starts its world with its own member.
     */
    private lateinit var world: DialogsWorld

    @After
    fun tearDown() = world.server.close()

    @Test
    fun dialogsNewestFirstWithUnreadCountsAndMarkAllRead() {
        // Assigned inside start's lambda, which runs before the world loads the member's profile.
        lateinit var ann: Member
        world = DialogsWorld.start { server ->
            ann = server.state().addMember("ann@example.com", "secret1", "Ann", Member.FEMALE)
            server.state().signIn(ann, "udid-10")
        }
        val state = world.server.state()
        val bob = state.addMember("bob@example.com", "secret2", "Bob", Member.MALE)
        val carl = state.addMember("carl@example.com", "secret3", "Carl", Member.MALE)
        // Dan gets no messages, so the list must leave him out.
        state.addMember("dan@example.com", "secret4", "Dan", Member.MALE)
        // The places supply the cities in the row titles, for example "Bob, Tel Aviv".
        ProfileState.of(state).setPlace(bob.id, 1, "Center", "Tel Aviv")
        ProfileState.of(state).setPlace(carl.id, 2, "North", "Haifa")
        val chat = ChatState.of(state)
        // The order of the adds sets recency: Carl's "Hey!" is last, so Carl's dialog comes first.
        chat.add(bob.id, ann.id, "Hi Ann")
        chat.add(ann.id, carl.id, "Hello Carl")
        chat.add(bob.id, ann.id, "Are you there?")
        chat.add(carl.id, ann.id, "Hey!")

        val host = world.startHost()
        world.routing.navigateTo(RouteScreen.Messages)
        lateinit var screen: Fragment
        waitUntil("the list") {
            // Returning false just keeps waiting while the container is still empty; `screen`
            // keeps the last fragment for the checks below.
            screen = host.supportFragmentManager.findFragmentById(DialogsWorld.CONTAINER) ?: return@waitUntil false
            screen.view?.let { "Hey!" in texts(it) } == true
        }
        assertTrue(screen is DialogsFragment)

        // Carl wrote last, then Bob; Dan has no dialog. Carl: 1 unread of 2, Bob: 2 unread of 2.
        val shown = texts(screen.requireView())
        assertEquals(listOf("Carl, Haifa", "Bob, Tel Aviv"), shown.filter { it.startsWith("Carl") || it.startsWith("Bob") })
        // Compares the order in which the previews are laid out: the newer dialog's last message
        // comes first.
        assertTrue(shown.indexOf("Hey!") < shown.indexOf("Are you there?"))
        assertFalse("Dan" in shown.joinToString())
        // The counters are read in layout order, so they pair with Carl's row, then Bob's.
        assertEquals(listOf("1", "2"), counters(screen))

        click(screen.requireView(), "Mark all as read")
        waitUntil("the question") { "Mark all messages as read?" in texts(screen.requireView()) }
        // Null proves that the question alone sends nothing to the server.
        assertEquals(null, world.server.lastRequest("Messages", "MarkAllMessagesAsRead"))
        click(screen.requireView(), "Yes")

        // Cleared counters drop their counter_new nodes, so an empty list means the screen has
        // updated.
        waitUntil("the counters cleared") { counters(screen).isEmpty() }
        // Checks the server as well: every message addressed to the member is now viewed.
        assertTrue(chat.messages.filter { it.recipientId == ann.id }.all { it.viewed })
        assertFalse("Mark all messages as read?" in texts(screen.requireView()))
    }

    @Test
    fun aWomanWithNotificationsOffIsAskedNotToMissHisAnswer() {
        world = DialogsWorld.start { server ->
            server.state().signIn(server.state().addMember("ann@example.com", "secret1", "Ann", Member.FEMALE), "udid-10")
        }
        // Set before the host starts, so the screen sees notifications off when it first checks.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)

        val host = world.startHost()
        world.routing.navigateTo(RouteScreen.Messages)
        // Waits on the short button text, then asserts the full sentence, printing all texts if it
        // fails.
        waitUntil("the banner") {
            host.supportFragmentManager.findFragmentById(DialogsWorld.CONTAINER)?.view
                ?.let { "Turn on" in texts(it) } == true
        }
        val shown = texts(host.supportFragmentManager.findFragmentById(DialogsWorld.CONTAINER)!!.requireView())
        assertTrue(shown.toString(), "Don't miss his answer: turn on notifications." in shown)
    }

    /**
     * Collects the Text of each node tagged counter_new, in layout order; a tagged node with no
     * text adds nothing.
     */
    private fun counters(screen: Fragment): List<String> = nodes(screen.requireView())
        .filter { it.config.getOrNull(SemanticsProperties.TestTag) == "counter_new" }
        .flatMap { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }
}
