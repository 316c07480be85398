/*
 * Gives the promo tests one shared setup. PaymentsTestSupport supplies the server, context and
 * signed-in member, and this class adds Bob with one chat message to that member. A test first
 * changes bob or chat, then calls messagesFromLauncher, which grants permissions, launches
 * AppActivity from the launcher intent and opens the messages tab. shown, screen and tap all read
 * host, so they throw before that call. close clears the shared shownHost and then closes the
 * payments support.
 */
package com.bratevan.net.promo

import android.Manifest
import android.app.Application
import android.content.Intent
import androidx.fragment.app.Fragment
import com.bratevan.net.dialogs.click
import com.bratevan.net.dialogs.shownHost
import com.bratevan.net.dialogs.texts
import com.bratevan.net.dialogs.waitUntil
import com.bratevan.net.impl.presentation.AppActivity
import com.bratevan.net.payments.PaymentsTestSupport
import com.bratevan.net.presentation.main.dialogs.DialogsFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import il.co.dateland.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.Member
import stubs.backend.handlers.ChatState

/**
 * Anna signed in on the stand-in with a message from Bob, the launcher started (location and
 * notifications allowed, so no permissions screen) and its bottom bar's messages opened.
 */
class PromoTestSupport {
    val t = PaymentsTestSupport()
    /**
     * Added to the same server state at construction, so a test can change his profile before the
     * app starts.
     */
    val bob: Member = t.server.state().addMember("bob@example.com", "secret2", "Bob", Member.MALE)
    /**
     * This message is what messagesFromLauncher waits for in the dialogs list.
     */
    val chat: ChatState = ChatState.of(t.server.state()).apply { add(bob.id, t.member.id, "Hi Anna") }
    lateinit var host: AppActivity

    /**
     * Whatever fragment fills the main container, or null.
     */
    fun shown(): Fragment? = host.supportFragmentManager.findFragmentById(R.id.container)

    fun screen(): List<String> = shown()?.view?.let(::texts).orEmpty()

    /**
     * requireView throws if the shown fragment has no view yet.
     */
    fun tap(text: String) = click(shown()!!.requireView(), text)

    fun messagesFromLauncher() {
        shadowOf(t.context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        host = Robolectric.buildActivity(AppActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        // Hands the activity to the shared dialogs helpers; close sets it back to null.
        shownHost = host
        val bar = host.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        // The bar must be showing before its selected item is changed.
        waitUntil("the bottom bar") { bar.isShown }
        bar.selectedItemId = R.id.bottom_bar_messages
        waitUntil("the dialogs", ::screen) { shown() is DialogsFragment && "Hi Anna" in screen() }
    }

    fun close() {
        shownHost = null
        t.close()
    }
}
