package com.bratevan.net.push

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.R
import com.bratevan.net.ShadowGoogleApiAvailability
import com.bratevan.net.impl.presentation.AppActivity
import com.bratevan.net.presentation.main.dialogs.DialogsFragment
import com.bratevan.net.services.firebase.MyFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.Member

/**
 * Tapping a push opens AppActivity on the screen the push names; a push to a member not
 * signed in on the device signs that member in by the push's hash first, and the click is reported.
 * While the app is in front, pushes give no system notification.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class], instrumentedPackages = ["com.google.android.gms.common"])
class PushTapTest : PushTestBase() {

    @Test
    fun tappingAMessagePushSignsItsMemberInAndOpensTheMessages() {
        val ann = server.state().addMember("ann@example.com", "secret1", "Ann", Member.FEMALE)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf(
            "push_id" to "42", "push_type" to "message", "member_id" to "${ann.id}",
            "secure_auth_hash" to ann.authHash, "title" to "New message", "body" to "Bob: hi")).build())
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        idleUntil(150) { shadowOf(manager).getNotification(42) != null }
        assertEquals("1000_NEW_MESSAGES", shadowOf(manager).getNotification(42).channelId)

        val tap = shadowOf(shadowOf(manager).getNotification(42).contentIntent).savedIntent
        val screen = Robolectric.buildActivity(AppActivity::class.java, tap).setup()
        val shown = { screen.get().supportFragmentManager.findFragmentById(R.id.container) }
        idleUntil(150) { shown() is DialogsFragment && server.lastRequest("MemberProfile", "SavePushClick") != null }

        assertTrue(shown() is DialogsFragment)
        assertEquals(ann.authHash, server.lastRequest("Member", "Auth")?.text("secure_auth_hash"))
        assertEquals(server.state().memberByToken(BrateVanApplication.getAuthToken()), ann)
        assertEquals("42", server.lastRequest("MemberProfile", "SavePushClick")?.text("push_id"))

        // While the member looks at the app its own banners tell of news; once it is left, pushes show again.
        fun push(id: Int) = service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf(
            "push_id" to "$id", "push_type" to "like", "member_id" to "${ann.id}", "title" to "New like", "body" to "Bob likes you")).build())
        push(43)
        screen.pause().stop()
        push(44)
        idleUntil(150) { shadowOf(manager).getNotification(44) != null }
        assertNotNull(shadowOf(manager).getNotification(44))
        assertNull(shadowOf(manager).getNotification(43))
        screen.destroy()
    }
}
