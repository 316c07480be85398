package com.bratevan.net.dialogs

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.bratevan.net.BrateVanApplication_
import com.bratevan.net.ShadowGoogleApiAvailability
import com.bratevan.net.presentation.innernotifications.InnerNotificationService_
import com.bratevan.net.presentation.main.chat.ChatFragment
import com.bratevan.net.promo.PromoTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendRequest

/**
 * With the long poll bound, the open G3 chat shows the partner's new message (once), marks
 * it read and turns the member's sent message to read when the partner reads it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrateVanApplication_::class, shadows = [ShadowGoogleApiAvailability::class],
    instrumentedPackages = ["com.google.android.gms.common"])
class ChatLiveTest {

    private val p = PromoTestSupport()

    @After
    fun tearDown() = p.close()

    private fun status(id: Int) = nodes(p.shown()!!.requireView()).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "status_$id" }
        ?.config?.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    @Test
    fun thePartnersMessageAndReadingShowInTheOpenChat() {
        p.messagesFromLauncher()
        // Robolectric records the launcher's bind; the framework's part, creating and binding the service, is done here.
        val service = Robolectric.buildService(InnerNotificationService_::class.java).create().bind()
        p.tap("dialog_${p.bob.id}")
        waitUntil("the chat", p::screen) { p.shown() is ChatFragment && "Hi Anna" in p.screen() }
        type(p.shown()!!.requireView(), "message_input", "Hello Bob")
        p.tap("Send")
        waitUntil("sent") { p.chat.between(p.t.member.id, p.bob.id).any { it.text == "Hello Bob" } }
        val sent = p.chat.between(p.t.member.id, p.bob.id).last()
        waitUntil("shown as sent", p::screen) { status(sent.id) == "✓" }

        val arrived = p.chat.add(p.bob.id, p.t.member.id, "See you at eight")
        waitUntil("the new message", p::screen) { "See you at eight" in p.screen() }
        waitUntil("marked read on the server") { arrived.viewed }
        assertEquals(1, p.screen().count { it == "See you at eight" })
        assertEquals(1, p.screen().count { it == "Hi Anna" })

        // Bob opens the chat on his device: his app marks Anna's messages read.
        val bobToken = p.t.server.state().signIn(p.bob, "udid-bob")
        synchronized(p.t.server.state()) {
            p.t.server.tasks().find("Messages", "MarkMessagesAsRead").answer(BackendRequest("/api/get_rest.php",
                mapOf("service" to "Messages", "task" to "MarkMessagesAsRead", "token" to bobToken, "contact_member_id" to "${p.t.member.id}"), emptyMap()))
        }
        waitUntil("shown as read", p::screen) { status(sent.id) == "✓✓" }
        service.unbind().destroy()
    }
}
