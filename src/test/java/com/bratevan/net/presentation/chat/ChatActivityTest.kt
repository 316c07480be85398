/*
 * Drives the chat screen against a backend running in the same process. Each test opens
 * ChatActivity_ through ChatTestSupport, acts on views or on the presenter, and checks both what
 * the server stored and what the screen shows. Network calls answer on other threads, so each step
 * that depends on the server goes through support.waitFor, which idles the main looper until its
 * condition holds or ten seconds pass. Robolectric does not run the services the app asks for, so
 * the upload tests build and start ChatUploadImageService themselves. tearDown closes the opened
 * screens and the server.
 */
package com.bratevan.net.presentation.chat

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.provider.MediaStore
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.DialogFragment
import com.bratevan.net.R
import com.bratevan.net.mvp.events.MainActivityEvent
import com.bratevan.net.presentation.chat.chatrestrictions.EmailVerifiedFragment
import com.bratevan.net.presentation.inappbilling.InAppBillingActivity_
import org.greenrobot.eventbus.EventBus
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
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWindowManagerImpl
import com.bratevan.net.BrateVanApplication_
import stubs.backend.handlers.ChatState
import java.io.File
import java.time.Duration

/**
 * The chat with one member against the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrateVanApplication_::class)
class ChatActivityTest {

    private val support = ChatTestSupport()
    /**
     * A getter, so each use reads ChatState from the server's current state instead of keeping one
     * taken when the test was built.
     */
    private val chat get() = ChatState.of(support.server.state())

    @After
    fun tearDown() = support.close()

    /**
     * Types into the edit text and taps send; the screen uses this one path both to send a new
     * message and to finish an edit begun from the menu or the presenter.
     */
    private fun send(activity: ChatActivity, text: String) {
        activity.findViewById<EditText>(R.id.emoji_edit_text).setText(text)
        activity.findViewById<View>(R.id.send_button).performClick()
    }

    @Test
    fun readyPhraseFromTheServersListIsSentAsAMessage() {
        val activity = support.openChatWith(support.contact).get()
        val button = activity.findViewById<View>(R.id.insert_ready_phrase_button)
        // The ready-phrase button is visible only once the screen has loaded, so the click waits
        // for it.
        support.waitFor { button.visibility == View.VISIBLE }
        button.performClick()
        support.waitFor { activity.supportFragmentManager.findFragmentByTag("ReadyPhrasesDialogFragment_") != null }
        // The wait above keeps this cast from failing on a null lookup.
        val dialog = activity.supportFragmentManager.findFragmentByTag("ReadyPhrasesDialogFragment_") as DialogFragment
        support.waitFor { support.server.lastRequest("Messages", "GetHintSuggested") != null }
        // The phrases come from the GetHintSuggested answer, and the dialog's send button exists
        // in its view only after that answer is shown.
        support.waitFor { dialog.view?.findViewById<View>(R.id.send_phrase_button) != null }
        dialog.requireView().findViewById<View>(R.id.send_phrase_button).performClick()
        // Choosing a phrase only fills the edit text; the send button below does the sending.
        support.waitFor { activity.findViewById<EditText>(R.id.emoji_edit_text).text.isNotEmpty() }

        activity.findViewById<View>(R.id.send_button).performClick()
        support.waitFor { chat.between(support.me.id, support.contact.id).isNotEmpty() }
        // The single stored message must be one of the server's ready phrases, which shows the
        // text came from the server's list.
        assertTrue(chat.readyPhrases.containsValue(chat.between(support.me.id, support.contact.id).single().text))
    }

    @Test
    fun imageIsUploadedByTheUploadServiceAndShowsInTheChat() {
        val image = File(support.app.cacheDir, "photo.png")
        javaClass.getResourceAsStream("/chat/photo.png")!!.use { input -> image.outputStream().use { input.copyTo(it) } }
        val activity = support.openChatWith(support.contact).get()

        // The presenter asks for ChatUploadImageService rather than uploading, so the next lines
        // check that request and run the service by hand.
        activity.chatPresenter.sendImageMessage(image.absolutePath, "file://" + image.absolutePath)
        val started = shadowOf(support.app).nextStartedService
        assertEquals(ChatUploadImageService::class.java.name, started.component!!.className)
        Robolectric.buildService(ChatUploadImageService::class.java, started).create().startCommand(0, 1)

        support.waitFor { chat.between(support.me.id, support.contact.id).isNotEmpty() }
        val stored = chat.between(support.me.id, support.contact.id).single()
        assertEquals("image_media", stored.type)
        // Equal byte counts for the local file and the server's stored file show the whole image
        // was uploaded.
        assertEquals(image.length().toInt(), support.server.state().file(stored.fileId).bytes().size)
        support.waitFor { activity.chatPresenter.messageList.first().id == stored.id }
        assertTrue(activity.chatPresenter.messageList.first().isImageExist)
    }

    @Test
    fun photoTakenWhileTheChatWasRecreatedIsStillSent() {
        val controller = support.openChatWith(support.contact)
        controller.get().chatPresenter.cameraPermissionGranted()
        // The camera intent is only recorded by the shadow, so its request code can be replayed
        // after recreation.
        val camera = shadowOf(controller.get()).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)

        // Recreation replaces the activity instance; the camera result then reaches the new one
        // with the original request code and null data, and the upload service must still be asked
        // for.
        controller.recreate()
        controller.get().onActivityResult(camera.requestCode, Activity.RESULT_OK, null)
        assertEquals(ChatUploadImageService::class.java.name, shadowOf(support.app).nextStartedService.component!!.className)
    }

    @Test
    fun photoUploadedWhileTheChatReloadsShowsInTheList() {
        val image = File(support.app.cacheDir, "photo.png")
        javaClass.getResourceAsStream("/chat/photo.png")!!.use { input -> image.outputStream().use { input.copyTo(it) } }
        val activity = support.openChatWith(support.contact).get()
        activity.chatPresenter.sendImageMessage(image.absolutePath, "file://" + image.absolutePath)
        Robolectric.buildService(ChatUploadImageService::class.java, shadowOf(support.app).nextStartedService).create().startCommand(0, 1)
        // A subscription bought meanwhile reloads the chat: the upload's row is no longer in the list.
        EventBus.getDefault().post(MainActivityEvent(MainActivityEvent.EventMain.UPDATE_ABONEMENT))

        support.waitFor { chat.between(support.me.id, support.contact.id).isNotEmpty() }
        val stored = chat.between(support.me.id, support.contact.id).single()
        // firstOrNull because the reload may leave the list empty for a while before the uploaded
        // message arrives.
        support.waitFor { activity.chatPresenter.messageList.firstOrNull()?.id == stored.id }
        val list = activity.findViewById<RecyclerView>(R.id.messages_recycler_view)
        // Laying the list out by hand at 1080x1920 gives position 0 a view holder to inspect.
        support.layout(list)
        assertTrue(list.findViewHolderForAdapterPosition(0)!!.itemView is ImageMessageOutItemView)
    }

    /** Long-presses the newest message's bubble and picks [title] from the menu that pops up over it. */
    private fun pickFromMenu(activity: ChatActivity, title: String) {
        val list = activity.findViewById<RecyclerView>(R.id.messages_recycler_view)
        support.layout(list)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup
        val bubble = row.findViewById<View>(R.id.msg_layout)
        // Centre of the bubble in the row's coordinates: a bubble at left 100 with width 400 gives
        // x = 300.
        val x = bubble.left + bubble.width / 2f
        val y = bubble.top + bubble.height / 2f
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        // Advancing the looper past the long-press timeout plus 200 ms lets the pending long-press
        // fire while the finger is still down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200L))
        // A cancel ends the gesture without producing a click.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, x, y, 0))
        val windows = Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager).views
        // The menu opens in its own window; the newest windows are searched first, and the first
        // ListView found in them is taken as the menu.
        val menu = windows.asReversed().firstNotNullOf(::listIn)
        // Clicks the position whose MenuItem title equals title; first throws if no item has it.
        menu.performItemClick(null, (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as MenuItem).title == title }, 0)
        // An always-true condition still sleeps and idles the looper once, so the click's work
        // runs before the caller checks.
        support.waitFor { true }
    }

    /**
     * Depth-first: returns the view itself when it is a ListView, else the first ListView among
     * its descendants, else null.
     */
    private fun listIn(v: View): ListView? = v as? ListView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { listIn(g.getChildAt(it)) } }

    @Test
    fun longPressOnATextOffersCopyEditAndDeleteWhichReachTheServer() {
        val activity = support.openChatWith(support.contact).get()
        send(activity, "Hello Bob")
        support.waitFor { chat.between(support.me.id, support.contact.id).size == 1 }
        // single() throws if the server stored more than one message for the pair.
        val stored = chat.between(support.me.id, support.contact.id).single()
        support.waitFor { activity.chatPresenter.messageList.first().id == stored.id }

        pickFromMenu(activity, "Copy")
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("Hello Bob", clipboard.primaryClip!!.getItemAt(0).text.toString())

        pickFromMenu(activity, "Edit")
        send(activity, "Hello again, Bob")
        // stored is the server's own record, so its status and text change in place when the edit
        // arrives.
        support.waitFor { stored.status == "edit" }
        assertEquals("Hello again, Bob", stored.text)

        // Delete asks for confirmation first; the latest dialog's positive button confirms it.
        pickFromMenu(activity, "Delete")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        support.waitFor { stored.status == "delete" }
        // support.waitFor returns without failing when it times out, so this assertion is what
        // fails if the status never changes.
        assertEquals("delete", stored.status)
    }

    @Test
    fun sentTextReachesTheOtherMemberAndEditDeleteAndReadMarksAreStored() {
        val mine = support.openChatWith(support.contact).get()
        send(mine, "Hello Bob")
        support.waitFor { chat.between(support.me.id, support.contact.id).size == 1 }
        val stored = chat.between(support.me.id, support.contact.id).single()
        assertEquals("Hello Bob", stored.text)
        support.waitFor { mine.chatPresenter.messageList.first().id == stored.id }

        // Switching members changes only the token and the UserCommand's user; screens opened
        // before stay open.
        support.signInAs(support.contact)
        val theirs = support.openChatWith(support.me).get()
        support.waitFor { support.texts(theirs) == listOf("Hello Bob") }
        assertEquals(listOf("Hello Bob"), support.texts(theirs))
        // The read mark comes from the contact opening the chat, not from the sender.
        support.waitFor { stored.viewed }
        assertTrue("opening the chat marks the message read", stored.viewed)

        support.signInAs(support.me)
        // The edit is started through the presenter rather than the menu, then finished with the
        // same send.
        mine.chatPresenter.startEditMessage(mine.chatPresenter.messageList.first())
        send(mine, "Hello again, Bob")
        support.waitFor { stored.status == "edit" }
        assertEquals("Hello again, Bob", stored.text)
        support.signInAs(support.contact)
        // A new screen makes the contact's list load fresh from the server, so the edited text and
        // flag come from there.
        val afterEdit = support.openChatWith(support.me).get()
        support.waitFor { support.texts(afterEdit) == listOf("Hello again, Bob") }
        assertEquals(listOf("Hello again, Bob"), support.texts(afterEdit))
        assertTrue(afterEdit.chatPresenter.messageList.single().isEditedMessage)

        support.signInAs(support.me)
        mine.chatPresenter.deleteMessage(mine.chatPresenter.messageList.first())
        support.waitFor { stored.status == "delete" }

        support.signInAs(support.contact)
        val reopened = support.openChatWith(support.me).get()
        support.waitFor { reopened.chatPresenter.messageList.isNotEmpty() }
        // The deleted message stays in the reloaded list as its one entry, showing the deleted
        // title.
        assertTrue(reopened.chatPresenter.messageList.single().isDeletedTitleVisible)
    }

    @Test
    fun memberWithUnverifiedEmailGetsTheGateWhichSendsTheLetter() {
        // With the member in unverifiedEmail, the screen is expected to put EmailVerifiedFragment
        // in the status frame.
        chat.unverifiedEmail.add(support.me.id)
        val activity = support.openChatWith(support.contact).get()
        support.waitFor { activity.supportFragmentManager.findFragmentById(R.id.chat_status_frame) is EmailVerifiedFragment }
        val gate = activity.supportFragmentManager.findFragmentById(R.id.chat_status_frame)!!
        // The gate shows the signed-in member's own address.
        assertEquals(support.me.email, gate.requireView().findViewById<android.widget.TextView>(R.id.message_text_part_2).text.toString())

        gate.requireView().findViewById<View>(R.id.func_button).performClick()
        support.waitFor { support.server.state().mails().isNotEmpty() }
        // Pressing the gate's button must leave exactly one mail on the server, addressed to that
        // member; single() fails on more.
        assertEquals(support.me.email, support.server.state().mails().single().to())
    }

    @Test
    fun chatForSubscribersShowsThePaywall() {
        chat.subscribersOnly.add(support.me.id)
        val activity = support.openChatWith(support.contact).get()
        val warning = activity.findViewById<View>(R.id.warning_chat_view)
        support.waitFor { warning.visibility == View.VISIBLE }
        // While the warning shows, the message input is gone.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.enter_message_layout).visibility)

        warning.performClick()
        val next = shadowOf(activity).nextStartedActivity
        // Turns a missing start into a plain failure before component!! is read.
        assertNotNull(next)
        assertEquals(InAppBillingActivity_::class.java.name, next.component!!.className)
    }
}
