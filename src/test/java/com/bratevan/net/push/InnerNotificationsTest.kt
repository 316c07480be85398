/*
 * Runs the in-app notification path end to end. Ann is signed in on a local BackendServer,
 * AppActivity starts from the launcher, and the inner-notifications service is built and bound by
 * hand. Once the service's long poll reaches the server, a chat message from Bob is added there.
 * The test then waits for the popup banner, checks its text and the global message counter, taps
 * it, and feeds the started intent back to the same activity to reach Bob's chat. The service is
 * unbound and destroyed before the activity is torn down.
 */
package com.bratevan.net.push

import android.Manifest
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.R
import com.bratevan.net.ShadowGoogleApiAvailability
import com.bratevan.net.impl.presentation.AppActivity
import com.bratevan.net.presentation.innernotifications.InnerNotificationService_
import com.bratevan.net.presentation.main.chat.ChatFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.Member
import stubs.backend.handlers.ChatState

/** A signed-in member on the app's main screen gets a banner and new counters from the long poll; the banner opens the chat. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class, ShadowFirebaseCrashlytics::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.firebase.crashlytics"])
class InnerNotificationsTest : PushTestBase() {

    @Test
    fun aNewMessageShowsItsBannerAndCounts() {
        val ann = server.state().addMember("ann@example.com", "secret1", "Ann", Member.FEMALE)
        val bob = server.state().addMember("bob@example.com", "secret1", "Bob", Member.MALE)
        BrateVanApplication.getUserPreferences().authToken().put(server.state().signIn(ann, "udid-n"))
        // Granting these up front keeps the launch on the main screen.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val screen = Robolectric.buildActivity(AppActivity::class.java, launcher).setup()
        // Robolectric records the bind; the framework's part, creating and binding the service, is done here.
        val bound = shadowOf(app).boundServiceConnections
        // Checks that the recorded binding is the activity's own connection.
        assertTrue(bound.contains(screen.get().innerNotificationsServiceConnection))
        val service = Robolectric.buildService(InnerNotificationService_::class.java).create().bind()
        // Waiting for the first Longpoll request means the service is already polling when the
        // message is added.
        idleUntil(150) { server.lastRequest("User", "Longpoll") != null }

        ChatState.of(server.state()).add(bob.id, ann.id, "Hi Ann")
        idleUntil(150) { shadowOf(app).latestPopupWindow != null }

        val banner = shadowOf(app).latestPopupWindow
        assertNotNull(banner)
        assertTrue(banner.isShowing)
        assertTrue(texts(banner.contentView).contains("Hi Ann"))
        // The single new message from Bob makes the app-wide new-messages counter 1.
        assertEquals(1, BrateVanApplication.getCountersCommand().counters.newMessagesTotal)

        // A tap on the banner opens the chat with its sender.
        val tap = banner.contentView
        // A down and then an up 50 ms later at the same point make a click on the banner's content
        // view.
        tap.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        tap.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        // Robolectric only records the activity the banner starts, so its intent is handed to the
        // existing activity as a new intent.
        screen.newIntent(shadowOf(app).nextStartedActivity)
        val shown = { screen.get().supportFragmentManager.findFragmentById(R.id.container) }
        idleUntil(150) { shown() is ChatFragment }
        // The chat's partner must be the sender, Bob.
        assertEquals(bob.id, (shown() as ChatFragment).getPartnerId())
        service.unbind().destroy()
        screen.pause().stop().destroy()
    }

    /**
     * Unlike the profile test's texts, this one keeps hidden views and empty TextViews.
     */
    private fun texts(v: View): List<String> = when (v) {
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }
}
