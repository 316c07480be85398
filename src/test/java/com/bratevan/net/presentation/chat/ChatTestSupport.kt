package com.bratevan.net.presentation.chat

import android.app.Application
import belrevia.core.utils.data.hosts.NetworkHostDataStore
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.BrateVanApplication_
import com.bratevan.net.mvp.models.user.User
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.gson.Gson
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendServer
import stubs.backend.Member
import stubs.backend.MemberJson

/**
 * Two members on the stand-in backend and the chat screen opened the way a profile opens it
 * (ChatActivity_ with the contact's member id, as a notification opens it).
 */
class ChatTestSupport {

    val server: BackendServer = BackendServer.start(0)
    val app: Application = RuntimeEnvironment.getApplication()
    val me: Member
    val contact: Member
    private val tokens = HashMap<Int, String>()
    private val opened = ArrayList<ActivityController<ChatActivity_>>()

    init {
        NetworkHostDataStore(app).setCurrentHost(server.url())
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(app)
        me = server.state().addMember("anna@example.org", "secret1", "Anna", Member.FEMALE)
        contact = server.state().addMember("bob@example.org", "secret2", "Bob", Member.MALE)
        tokens[me.id] = server.state().signIn(me, "udid-test")
        tokens[contact.id] = server.state().signIn(contact, "udid-test")
        signInAs(me)
    }

    /**
     * The app's session as its sign-in keeps it: the member's token in the user preferences and
     * the member (as the server's answer reads) in the one UserCommand.
     */
    fun signInAs(member: Member) {
        BrateVanApplication.getUserPreferences().authToken().put(tokens[member.id])
        BrateVanApplication_.getUserCommand().setUser(userOf(member), "ChatTestSupport")
    }

    /** The other member as the app's User model reads it from the server. */
    fun userOf(member: Member): User = Gson().fromJson(MemberJson.user(member), User::class.java)

    fun openChatWith(member: Member): ActivityController<ChatActivity_> {
        val intent = ChatActivity_.intent(app).memberId(member.id).get()
        val loaded = server.requests("Messages", "GetMessages").size + 1
        val controller = Robolectric.buildActivity(ChatActivity_::class.java, intent).setup()
        opened.add(controller)
        waitFor { server.requests("Messages", "GetMessages").size >= loaded }
        waitFor { true }
        return controller
    }

    /** Runs the main looper until the condition holds (network calls run on io threads). */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        do {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        } while (!condition() && System.currentTimeMillis() < end)
    }

    fun texts(activity: ChatActivity): List<String?> = activity.chatPresenter.messageList.map { it.messageText }

    fun layout(recyclerView: RecyclerView) {
        recyclerView.measure(0, 0)
        recyclerView.layout(0, 0, 1080, 1920)
    }

    /** Closes the screens (their presenters leave the app's event bus) and the server. */
    fun close() {
        opened.forEach { it.pause().stop().destroy() }
        server.close()
    }
}
