/*
 * Drives the app's Firebase messaging service the way the framework starts it, then polls the main
 * looper with the base class's idleUntil until the test backend records a request or the
 * notification manager holds the notification. Each test builds a fresh service with create(), so
 * onCreate has run before onNewToken or onMessageReceived is called. The token tests check which
 * endpoint receives the token, depending on whether a member's auth token is stored. The message
 * tests build data-only RemoteMessages and inspect the posted notification's channel, its text and
 * the intent wrapped in its content PendingIntent.
 */
package com.bratevan.net.push

import android.app.NotificationManager
import android.content.Context
import belrevia.core.utils.domain.models.NotificationDataModel
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.ShadowGoogleApiAvailability
import com.bratevan.net.impl.presentation.AppActivity
import com.bratevan.net.services.firebase.MyFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.parceler.Parcels
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.Member
import stubs.backend.handlers.PushHandler

/** The push service, as the framework starts it, sends a new token and shows a push on its channel. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class], instrumentedPackages = ["com.google.android.gms.common"])
class PushTest : PushTestBase() {

    @Test
    fun newTokenIsSentToTheBackend() {
        // create() runs the service's onCreate first, as the framework does before delivering
        // anything.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onNewToken("token-123")
        // The token reaches the server asynchronously. At most 100 waits of 100 ms of looper time
        // each; if the request never comes, the wait just ends and the !! below fails the test.
        idleUntil(100) { server.lastRequest("Member", "SaveGuestDeviceHash") != null }
        val request = server.lastRequest("Member", "SaveGuestDeviceHash")
        assertEquals("token-123", request!!.text("device_hash"))
        assertEquals("firebase", request.text("platform"))
    }

    @Test
    fun aMembersNewTokenIsKeptWithTheMember() {
        val ann = server.state().addMember("ann@example.com", "secret1", "Ann", Member.FEMALE)
        // With a member's auth token stored, the app counts the user as signed in, so the member
        // endpoint should take the token instead of the guest one.
        BrateVanApplication.getUserPreferences().authToken().put(server.state().signIn(ann, "udid-p"))
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onNewToken("token-456")
        idleUntil(100) { server.lastRequest("MemberProfile", "SaveDeviceHash") != null }
        assertEquals("token-456", server.lastRequest("MemberProfile", "SaveDeviceHash")?.text("device_hash"))
        // Checks that the guest endpoint was not called as well.
        assertNull(server.lastRequest("Member", "SaveGuestDeviceHash"))
    }

    @Test
    fun likePushIsShownOnItsChannelAndOpensTheApp() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // The push_id "41" is the id the notification is later looked up by.
        val message = RemoteMessage.Builder("app@fcm").setData(mapOf(
            "push_id" to "41", "push_type" to "like", "title" to "New like", "body" to "Anna likes you")).build()
        service.onMessageReceived(message)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Posting happens after onMessageReceived returns, so wait until any notification exists.
        idleUntil(100) { shadowOf(manager).allNotifications.isNotEmpty() }
        val notification = shadowOf(manager).getNotification(41)
        assertEquals("1002_NEW_LIKES", notification.channelId)
        assertEquals("Anna likes you", shadowOf(notification).contentText)
        // savedIntent is the Intent wrapped in the PendingIntent: the one a tap on the
        // notification would start.
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(AppActivity::class.java.name, opened.component?.className)
        assertNotNull(opened.getParcelableExtra<android.os.Parcelable>("notification_data"))
    }

    /** A second test push opens the app on its own data, not on the first one's. */
    @Test
    fun aSecondTestPushOpensOnItsOwnData() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Both pushes share test_rnd_string "t1" and differ only in id and body. Each one is
        // awaited before the next is sent, so the two are posted in order.
        for (id in listOf(51, 52)) {
            service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf("push_id" to "$id",
                "push_type" to "like", "test_rnd_string" to "t1", "title" to "Test", "body" to "Push $id")).build())
            idleUntil(100) { shadowOf(manager).getNotification(id) != null }
        }
        // If the second notification's intent carried the first push's extras, the pushId read
        // here would be 51 instead of 52.
        val opened = shadowOf(shadowOf(manager).getNotification(52).contentIntent).savedIntent
        assertEquals(52, Parcels.unwrap<NotificationDataModel>(opened.getParcelableExtra("notification_data")).pushId)
    }

    @Test
    fun finishRegistrationPushConfirmsItsDeliveryAndIsKeptPending() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf(
            "push_id" to "77", "push_type" to "finish_registration", "title" to "Almost done", "body" to "Add a photo")).build())
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Waits for both effects together: the delivery confirmation recorded by the server's
        // PushHandler and the posted notification.
        idleUntil(100) { PushHandler.of(server.state()).delivered.isNotEmpty() && shadowOf(manager).getNotification(77) != null }
        // single() also fails if more than one delivery was recorded.
        assertEquals(77, PushHandler.of(server.state()).delivered.single().pushId)
        // The push id is also kept in the persistent preferences.
        assertEquals(77, BrateVanApplication.getPersistentDataPreferences().finishRegistationPushId().get())
        assertEquals("1014_REGISTRATION_REMINDERS", shadowOf(manager).getNotification(77)?.channelId)
    }
}
