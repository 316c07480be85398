package com.bratevan.net.dialogs

import androidx.fragment.app.Fragment
import com.bratevan.net.presentation.main.chat.ChatFragment
import com.bratevan.net.presentation.main.dialogs.DialogsFragment
import belrevia.core.routing.api.domain.RouteScreen
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.Member
import stubs.backend.handlers.ChatState
import stubs.backend.handlers.ProfileState
import java.time.LocalDate

/**
 * A dialog of the G3 list opens the G3 chat, which shows the history on the chat part's
 * server state and sends; the restrictions (e-mail, subscription, coins) show as the transformer
 * maps them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DialogsTestApp::class)
class ChatTest {

    private lateinit var world: DialogsWorld
    private lateinit var ann: Member
    private lateinit var bob: Member
    private lateinit var chat: ChatState

    @Before
    fun setUp() {
        world = DialogsWorld.start { server ->
            ann = server.state().addMember("ann@example.com", "secret1", "Ann", Member.FEMALE)
            server.state().signIn(ann, "udid-10")
        }
        bob = world.server.state().addMember("bob@example.com", "secret2", "Bob", Member.MALE).apply { dob = LocalDate.now().minusYears(30) }
        ProfileState.of(world.server.state()).setPlace(bob.id, 1, "Center", "Tel Aviv")
        chat = ChatState.of(world.server.state())
    }

    @After
    fun tearDown() = world.server.close()

    private fun shown(host: HostActivity): Fragment? = host.supportFragmentManager.findFragmentById(DialogsWorld.CONTAINER)

    private fun screenTexts(host: HostActivity) = shown(host)?.view?.let(::texts).orEmpty()

    @Test
    fun dialogOpensTheChatWhichShowsAndSendsMessages() {
        chat.add(bob.id, ann.id, "Hi Ann")
        val host = world.startHost()
        world.routing.navigateTo(RouteScreen.Messages)
        waitUntil("the list") { "Hi Ann" in screenTexts(host) }

        click(shown(host)!!.requireView(), "dialog_${bob.id}")
        waitUntil("the chat", { screenTexts(host) }) { shown(host) is ChatFragment && "Hi Ann" in screenTexts(host) }
        assertTrue("Bob, 30, Tel Aviv" in screenTexts(host))
        // Opening the chat marks Bob's message read.
        waitUntil("read on the server") { chat.messages.single().viewed }

        type(shown(host)!!.requireView(), "message_input", "Hello Bob")
        click(shown(host)!!.requireView(), "Send")
        waitUntil("sent") { chat.between(ann.id, bob.id).any { it.senderId == ann.id && it.text == "Hello Bob" } }
        val sent = chat.between(ann.id, bob.id).last()
        waitUntil("shown as sent") { "status_${sent.id}" in tags(shown(host)!!.requireView()) }
        assertTrue("Hello Bob" in screenTexts(host))

        // Bob answers from the other chat; back in the list the dialog shows it, and so does the chat again.
        chat.add(bob.id, ann.id, "See you at eight")
        host.onBackPressedDispatcher.onBackPressed()
        waitUntil("the list again") { shown(host) is DialogsFragment && "See you at eight" in screenTexts(host) }
        click(shown(host)!!.requireView(), "dialog_${bob.id}")
        waitUntil("the chat again", { screenTexts(host) }) { shown(host) is ChatFragment && "See you at eight" in screenTexts(host) }
        assertTrue(screenTexts(host).containsAll(listOf("Hi Ann", "Hello Bob")))
    }

    @Test
    fun restrictionsShowAsTheTransformerMapsThem() {
        chat.add(bob.id, ann.id, "Hi Ann")
        val host = world.startHost()

        // E-mail not verified: the chat is closed with the e-mail gate, whose button sends the letter.
        chat.unverifiedEmail.add(ann.id)
        world.routing.navigateTo(RouteScreen.Chat(bob.id, "Bob"))
        waitUntil("the e-mail gate") { "Confirm your e-mail ann@example.com to write messages" in screenTexts(host) }
        assertFalse("Hi Ann" in screenTexts(host))
        click(shown(host)!!.requireView(), "Confirm your e-mail")
        waitUntil("the letter") { world.server.state().mails().any { it.to() == "ann@example.com" } }

        // Subscribers only: the history shows read-only, with the subscription to buy instead of the input.
        chat.unverifiedEmail.clear()
        chat.subscribersOnly.add(ann.id)
        world.routing.navigateTo(RouteScreen.Chat(bob.id, "Bob"))
        waitUntil("read only", { screenTexts(host) }) { screenTexts(host).let { "Hi Ann" in it && ("Get a subscription" in it || "Buy subscription" in it) } }
        assertFalse("message_input" in tags(shown(host)!!.requireView()))

        // Subscription or coins: the price against the member's balance.
        chat.subscribersOnly.clear()
        chat.coinsPrice[ann.id] = 30
        world.routing.navigateTo(RouteScreen.Chat(bob.id, "Bob"))
        waitUntil("coins") { "Open this chat for 30 coins (you have 0)" in screenTexts(host) }
    }
}
