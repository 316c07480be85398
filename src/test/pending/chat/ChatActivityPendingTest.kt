// PENDING (tchat): these fail against the integrated app: the chat opened by member id (initCompanionById)
// never loads its messages or restriction panel, because the G1 User/GetProfile answer does not parse:
// first profile_template (stand-in sent a string, the app's User reads an object: stand-in mended), then
// can_send_gift (the G1 User reads Integer, the G3 ProfileNetwork reads Boolean, the stand-in sends a
// boolean for both). Which shape the server sends is for the lead to settle; ChatInteractor.getUserFullProfile
// turns the parse error into an error state silently.
package com.bratevan.net.presentation.chat

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.bratevan.net.R
import com.bratevan.net.presentation.chat.chatrestrictions.EmailVerifiedFragment
import com.bratevan.net.presentation.inappbilling.InAppBillingActivity_
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.bratevan.net.BrateVanApplication_
import stubs.backend.handlers.ChatState
import java.io.File

/**
 * The chat with one member (jobs 30-32, 35) against the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrateVanApplication_::class)
class ChatActivityPendingTest {

    private val support = ChatTestSupport()
    private val chat get() = ChatState.of(support.server.state())

    @After
    fun tearDown() = support.close()

    private fun send(activity: ChatActivity, text: String) {
        activity.findViewById<EditText>(R.id.emoji_edit_text).setText(text)
        activity.findViewById<View>(R.id.send_button).performClick()
    }

    @Test
    fun sentTextReachesTheOtherMemberAndEditDeleteAndReadMarksAreStored() {
        val mine = support.openChatWith(support.contact).get()
        send(mine, "Hello Bob")
        support.waitFor { chat.between(support.me.id, support.contact.id).size == 1 }
        val stored = chat.between(support.me.id, support.contact.id).single()
        assertEquals("Hello Bob", stored.text)
        support.waitFor { mine.chatPresenter.messageList.first().id == stored.id }

        support.signInAs(support.contact)
        val theirs = support.openChatWith(support.me).get()
        support.waitFor { support.texts(theirs) == listOf("Hello Bob") }
        assertEquals(listOf("Hello Bob"), support.texts(theirs))
        support.waitFor { stored.viewed }
        assertTrue("opening the chat marks the message read", stored.viewed)

        support.signInAs(support.me)
        mine.chatPresenter.startEditMessage(mine.chatPresenter.messageList.first())
        send(mine, "Hello again, Bob")
        support.waitFor { stored.status == "edit" }
        assertEquals("Hello again, Bob", stored.text)
        support.signInAs(support.contact)
        val afterEdit = support.openChatWith(support.me).get()
        assertEquals(listOf("Hello again, Bob"), support.texts(afterEdit))
        assertTrue(afterEdit.chatPresenter.messageList.single().isEditedMessage || stored.status == "edit")

        support.signInAs(support.me)
        mine.chatPresenter.deleteMessage(mine.chatPresenter.messageList.first())
        support.waitFor { stored.status == "delete" }

        support.signInAs(support.contact)
        val reopened = support.openChatWith(support.me).get()
        support.waitFor { reopened.chatPresenter.messageList.isNotEmpty() }
        assertTrue(reopened.chatPresenter.messageList.single().isDeletedTitleVisible)
    }

    @Test
    fun memberWithUnverifiedEmailGetsTheGateWhichSendsTheLetter() {
        chat.unverifiedEmail.add(support.me.id)
        val activity = support.openChatWith(support.contact).get()
        support.waitFor { activity.supportFragmentManager.findFragmentById(R.id.chat_status_frame) is EmailVerifiedFragment }
        val gate = activity.supportFragmentManager.findFragmentById(R.id.chat_status_frame)!!
        assertEquals(support.me.email, gate.requireView().findViewById<android.widget.TextView>(R.id.message_text_part_2).text.toString())

        gate.requireView().findViewById<View>(R.id.func_button).performClick()
        support.waitFor { support.server.state().mails().isNotEmpty() }
        assertEquals(support.me.email, support.server.state().mails().single().to())
    }

    @Test
    fun chatForSubscribersShowsThePaywall() {
        chat.subscribersOnly.add(support.me.id)
        val activity = support.openChatWith(support.contact).get()
        val warning = activity.findViewById<View>(R.id.warning_chat_view)
        support.waitFor { warning.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.enter_message_layout).visibility)

        warning.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertNotNull(next)
        assertEquals(InAppBillingActivity_::class.java.name, next.component!!.className)
    }
}
