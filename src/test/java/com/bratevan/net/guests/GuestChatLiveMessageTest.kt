package com.bratevan.net.guests

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bratevan.net.BrateVanApplication_
import com.bratevan.net.R
import com.bratevan.net.ShadowGoogleApiAvailability
import com.bratevan.net.dialogs.waitUntil
import com.bratevan.net.impl.presentation.AppActivity
import com.bratevan.net.payments.PaymentsTestSupport
import com.bratevan.net.presentation.chat.ChatActivity_
import com.bratevan.net.presentation.innernotifications.InnerNotificationService_
import com.bratevan.net.ui.activities.ProfileActivity_
import com.bratevan.net.ui.fragments.main.GiftsFragment
import com.bratevan.net.ui.fragments.main.MyGuestsFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.Member
import stubs.backend.handlers.ChatState
import stubs.backend.handlers.GuestsState

/**
 * From the launcher with the long poll bound: a guest's G1 profile opens the G1 chat with that
 * member, and what the member then writes shows there while it is open; a gift that arrives shows
 * in the open gifts list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrateVanApplication_::class, shadows = [ShadowGoogleApiAvailability::class],
    instrumentedPackages = ["com.google.android.gms.common"])
class GuestChatLiveMessageTest {

    private val app = PaymentsTestSupport()

    @After
    fun tearDown() = app.close()

    @Test
    fun aMessageFromTheGuestShowsInTheOpenChat() {
        val oleg = app.server.state().addMember("oleg@example.com", "secret1", "Oleg", Member.MALE)
        GuestsState.of(app.server.state()).visit(oleg, app.member)
        val host = Robolectric.buildActivity(AppActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        // Robolectric records the launcher's bind; the framework's part, creating and binding the service, is done here.
        val service = Robolectric.buildService(InnerNotificationService_::class.java).create().bind()
        host.get().findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.drawer_guest, 0)
        val row = {
            (host.get().supportFragmentManager.findFragmentById(R.id.container) as? MyGuestsFragment)?.view
                ?.findViewById<RecyclerView>(R.id.recycler_view)?.findViewHolderForAdapterPosition(0)
        }
        waitUntil("the guest") { row() != null && app.server.lastRequest("User", "Longpoll") != null }
        row()!!.itemView.performClick()
        host.pause()
        val profile = Robolectric.buildActivity(ProfileActivity_::class.java,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        val title = profile.get().findViewById<TextView>(R.id.title_toolbar)
        waitUntil("the profile", { title.text }) { title.text.startsWith("Oleg") }

        profile.get().findViewById<View>(R.id.write_message_button).performClick()
        val next = shadowOf(profile.get()).nextStartedActivity
        assertEquals(ChatActivity_::class.java.name, next.component!!.className)
        profile.pause()
        val chat = Robolectric.buildActivity(ChatActivity_::class.java, next).setup()
        waitUntil("the chat's history") { app.server.lastRequest("Messages", "GetMessages") != null }

        val sent = ChatState.of(app.server.state()).add(oleg.id, app.member.id, "Hi Anna")
        val list = chat.get().findViewById<RecyclerView>(R.id.messages_recycler_view)
        val shown = {
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.chat_msg)?.text?.toString()
        }
        waitUntil("the new message", shown) { shown() == "Hi Anna" }
        assertEquals(1, list.adapter!!.itemCount)
        waitUntil("read") { sent.viewed }
        // The launcher comes back before the chat closes (its presenter leaves the event bus), so the app is not left in the background.
        chat.pause()
        host.resume()
        chat.stop().destroy()
        service.unbind().destroy()
    }

    /** Gifts from the drawer with the long poll bound: a gift that arrives shows in the open Received tab; the Sent tab does not reload on one. */
    @Test
    fun aGiftThatArrivesShowsInTheOpenReceivedTab() {
        val lena = app.server.state().addMember("lena@example.com", "secret1", "Lena", Member.MALE)
        val gifts = GuestsState.of(app.server.state())
        repeat(2) { gifts.addGift(gifts.giftTypes[1], lena, app.member, false) }
        val host = Robolectric.buildActivity(AppActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        val service = Robolectric.buildService(InnerNotificationService_::class.java).create().bind()
        host.get().findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.drawer_gifts, 0)
        val shown = { (host.get().supportFragmentManager.findFragmentById(R.id.container) as? GiftsFragment)?.view }
        val rows = { shown()?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount }
        waitUntil("Lena's two gifts", rows) { rows() == 2 && app.server.lastRequest("User", "Longpoll") != null }

        gifts.addGift(gifts.giftTypes[2], lena, app.member, false)
        waitUntil("the new gift", rows) { rows() == 3 }

        // A woman's second tab is the sent one.
        shown()!!.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        waitUntil("the sent list") { app.server.lastRequest("Gifts", "SentGifts") != null }
        val loads = app.server.requests().count { it.service() == "Gifts" }
        val third = gifts.addGift(gifts.giftTypes[3], lena, app.member, false)
        // The poll after the one that brought the gift starts once the service has handled it.
        waitUntil("the gift's event") { app.server.requests("User", "Longpoll")
            .dropWhile { "\"gift_id\":${third.id}" !in it.answer()?.toString().orEmpty() }.size > 1 }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(300)
        assertEquals(loads, app.server.requests().count { it.service() == "Gifts" })
        host.get().finish()
        host.pause().stop().destroy()
        service.unbind().destroy()
    }
}
