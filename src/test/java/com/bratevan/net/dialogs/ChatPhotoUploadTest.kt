/*
 * Checks that the G3 chat sends a photo in two ways, each on a fresh BackendServer with a
 * signed-in member `ann` and a partner `bob`, closed after every test. The first test goes through
 * the screen: the gallery picker's result is faked, then the test waits until the upload, run
 * through WorkManager, leaves a message in the server's ChatState and the chat shows it as sent.
 * The second test skips the screen and the worker. It builds ChatUploadImageRepository and
 * ChatUploadImageInteractor by hand on the world's Retrofit, then sends an image that the server
 * already holds by its md5.
 */
package com.bratevan.net.dialogs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import com.bratevan.net.ContextHolder
import com.bratevan.net.business.chat.uploadimage.ChatUploadImageInteractor
import com.bratevan.net.data.chat.ChatStringResourcesProviderImpl
import com.bratevan.net.data.chat.uploadimage.ChatUploadImageApiServiceOld
import com.bratevan.net.data.myprofile.AboutMyProfileData
import com.bratevan.net.models.mappers.chat.MessageMapper
import com.bratevan.net.models.mappers.chat.SendMessageMapper
import com.bratevan.net.models.mappers.chat.images.ChatImageCheckExistMapper
import com.bratevan.net.presentation.chat.uploadimage.ChatUploadImageRequestBody
import com.bratevan.net.presentation.common.SchedulersProvider
import com.bratevan.net.presentation.main.chat.ChatFragment
import com.bratevan.net.repositories.chat.uploadimage.ChatUploadImageRepository
import io.reactivex.schedulers.Schedulers
import belrevia.core.routing.api.domain.RouteScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowApplication
import stubs.backend.Member
import stubs.backend.handlers.ChatState

/**
 * A photo picked from the gallery in the G3 chat is uploaded by ChatImageUploadWorker on the
 * app's WorkManager configuration, and the chat shows it sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DialogsTestApp::class)
class ChatPhotoUploadTest {

    /**
     * Rebuilt in setUp for every test, so no server state carries over from one test to the next.
     */
    private lateinit var world: DialogsWorld
    private lateinit var ann: Member
    private lateinit var bob: Member

    @Before
    fun setUp() {
        // The lambda runs inside start before DialogsWorld is built; the token it returns becomes
        // the app's member token, which the world's profile load needs, so `ann` must be signed in
        // here.
        world = DialogsWorld.start { server ->
            ann = server.state().addMember("ann@example.com", "secret1", "Ann", Member.FEMALE)
            server.state().signIn(ann, "udid-10")
        }
        // Added after start: only the signed-in member has to exist before the world is built.
        bob = world.server.state().addMember("bob@example.com", "secret2", "Bob", Member.MALE)
    }

    @After
    fun tearDown() = world.server.close()

    @Test
    fun pickedPhotoIsUploadedInTheBackgroundAndShownSent() {
        // The app runs in its own (default) process, where WorkManager runs work at once.
        world.app.applicationInfo.processName = world.app.packageName
        ShadowApplication.setProcessName(world.app.packageName)
        val host = world.startHost()
        world.routing.navigateTo(RouteScreen.Chat(bob.id, "Bob"))
        // A lambda rather than a value: it looks the fragment up on every call, and gives null
        // while no ChatFragment is in the container.
        val chatView = { (host.supportFragmentManager.findFragmentById(DialogsWorld.CONTAINER) as? ChatFragment)?.view }
        // The message_input tag shows that the chat's input is laid out and not a restriction
        // gate, so the gallery button can be reached.
        waitUntil("the chat") { chatView()?.let { "message_input" in tags(it) } == true }

        click(chatView()!!, "Choose from gallery")
        // Takes the activity the chat launched for a result; its intent is needed again to deliver
        // the picked photo.
        val picker = shadowOf(host).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val photo = Uri.parse("content://gallery.test/photo.png")
        // This has to come before receiveResult, because the chat reads the photo through the
        // content resolver only after the result arrives.
        shadowOf(host.contentResolver).registerInputStream(photo, javaClass.getResourceAsStream("/chat/photo.png"))
        shadowOf(host).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photo))

        val chat = ChatState.of(world.server.state())
        // The second argument only feeds the timeout message: it lists every WorkManager job in
        // every state, so a failed or stuck upload shows up.
        waitUntil("uploaded", { WorkManager.getInstance(host).getWorkInfos(WorkQuery.fromStates(WorkInfo.State.entries)).get() }) { chat.between(ann.id, bob.id).isNotEmpty() }
        val sent = chat.between(ann.id, bob.id).single()
        assertEquals("image_media", sent.type)
        // This is the width the server recorded from the uploaded bytes, so a match means the
        // image file itself arrived.
        assertEquals(40, sent.width)
        assertEquals(bob.id.toString(), world.server.lastRequest("Messages", "SendMessage").field("recipient_id"))
        // Waits for both the status tag of the server's message id and a ✓ text, so the message
        // shown is the stored one, marked sent.
        waitUntil("shown as sent") { chatView()?.let { "status_${sent.id}" in tags(it) && "✓" in texts(it) } == true }
    }

    @Test
    fun photoTheServerHoldsIsSentByItsIdAndReportedSent() {
        val chat = ChatState.of(world.server.state())
        // Registers an image under this md5 on the server, so the send below names an existing
        // image and needs no upload.
        val image = chat.addImage(1, "0123456789abcdef0123456789abcdef", 40, 30)
        // A dynamic proxy answers only getMyUserId, with `ann`'s id; any other call throws, so the
        // test fails if the mapper needs more of the profile.
        val me = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AboutMyProfileData::class.java)) { _, m, _ ->
            if (m.name == "getMyUserId") ann.id else throw UnsupportedOperationException(m.name)
        } as AboutMyProfileData
        val repository = ChatUploadImageRepository(world.api.getRetrofit().create(ChatUploadImageApiServiceOld::class.java),
            ChatImageCheckExistMapper(), SendMessageMapper(MessageMapper(ChatStringResourcesProviderImpl(ContextHolder(world.app)), me)))
        // Trampoline runs ui-scheduled work on the thread that schedules it, so blockingGet never
        // waits on the main looper, which this test never runs.
        val schedulers = object : SchedulersProvider {
            override fun ui() = Schedulers.trampoline()
            override fun io() = Schedulers.io()
            override fun newThread() = Schedulers.newThread()
        }

        val result = ChatUploadImageInteractor(repository, schedulers)
            .sendImageMessage(bob.id, image.md5, ChatUploadImageRequestBody("photo.png", null)).blockingGet()

        assertTrue(result.isSuccess)
        // The id the interactor reports must be the one message the server stored between the two
        // members.
        assertEquals(chat.between(ann.id, bob.id).single().id, result.data.messageEntity.messageId)
    }
}
