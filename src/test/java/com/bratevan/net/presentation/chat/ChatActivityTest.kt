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
 * The chat with one member (jobs 31, 32) against the stand-in backend; send/edit/delete (30) and the
 * e-mail gate (35) wait in src/test/pending/chat/ChatActivityPendingTest.kt.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrateVanApplication_::class)
class ChatActivityTest {

    private val support = ChatTestSupport()
    private val chat get() = ChatState.of(support.server.state())

    @After
    fun tearDown() = support.close()

    private fun send(activity: ChatActivity, text: String) {
        activity.findViewById<EditText>(R.id.emoji_edit_text).setText(text)
        activity.findViewById<View>(R.id.send_button).performClick()
    }

    @Test
    fun readyPhraseFromTheServersListIsSentAsAMessage() {
        val activity = support.openChatWith(support.contact).get()
        val button = activity.findViewById<View>(R.id.insert_ready_phrase_button)
        support.waitFor { button.visibility == View.VISIBLE }
        button.performClick()
        support.waitFor { activity.supportFragmentManager.findFragmentByTag("ReadyPhrasesDialogFragment_") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("ReadyPhrasesDialogFragment_") as DialogFragment
        support.waitFor { support.server.lastRequest("Messages", "GetHintSuggested") != null }
        support.waitFor { dialog.view?.findViewById<View>(R.id.send_phrase_button) != null }
        dialog.requireView().findViewById<View>(R.id.send_phrase_button).performClick()
        support.waitFor { activity.findViewById<EditText>(R.id.emoji_edit_text).text.isNotEmpty() }

        activity.findViewById<View>(R.id.send_button).performClick()
        support.waitFor { chat.between(support.me.id, support.contact.id).isNotEmpty() }
        assertTrue(chat.readyPhrases.containsValue(chat.between(support.me.id, support.contact.id).single().text))
    }

    @Test
    fun imageIsUploadedByTheUploadServiceAndShowsInTheChat() {
        val image = File(support.app.cacheDir, "photo.png")
        javaClass.getResourceAsStream("/chat/photo.png")!!.use { input -> image.outputStream().use { input.copyTo(it) } }
        val activity = support.openChatWith(support.contact).get()

        activity.chatPresenter.sendImageMessage(image.absolutePath, "file://" + image.absolutePath)
        val started = shadowOf(support.app).nextStartedService
        assertEquals(ChatUploadImageService::class.java.name, started.component!!.className)
        Robolectric.buildService(ChatUploadImageService::class.java, started).create().startCommand(0, 1)

        support.waitFor { chat.between(support.me.id, support.contact.id).isNotEmpty() }
        val stored = chat.between(support.me.id, support.contact.id).single()
        assertEquals("image_media", stored.type)
        assertEquals(image.length().toInt(), support.server.state().file(stored.fileId).bytes().size)
        support.waitFor { activity.chatPresenter.messageList.first().id == stored.id }
        assertTrue(activity.chatPresenter.messageList.first().isImageExist)
    }
}
