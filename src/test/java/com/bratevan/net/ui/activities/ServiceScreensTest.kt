/*
 * Checks how the app reacts when the backend reports the service down or the client too old, using
 * switches on OldHostState over the server's state. openForm starts MessageToSupportActivity_,
 * whose first request meets the switch. nextStarted takes the resulting start from the application
 * shadow. The service-down screen is then built from that intent, the switch is cleared and its
 * back button tapped, after which the form's request must run again and its field show. The drawer
 * route from the launcher's host and the outdated screen's store link are checked the same way.
 */
package com.bratevan.net.ui.activities

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.bratevan.net.BrateVanApplication_
import com.bratevan.net.R
import com.bratevan.net.ShadowGoogleApiAvailability
import com.bratevan.net.popups.launch
import com.bratevan.net.popups.shownTexts
import com.bratevan.net.popups.startedActivity
import com.bratevan.net.ui.activities.AuthTestSupport.startedClass
import com.bratevan.net.ui.activities.AuthTestSupport.waitUntil
import com.bratevan.net.utils.helpers.DeviceInfoHelper
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import stubs.backend.Member
import stubs.backend.handlers.OldHostState

/**
 * When the stand-in says the service is down, or that this version of the app is no longer
 * served, an older screen's call (here the message to support, loading its subjects) opens the
 * service-down or the outdated-client screen; back from the service-down screen, the call runs again.
 * So does the launcher's settings hub, opened from its drawer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrateVanApplication_::class, shadows = [ShadowGoogleApiAvailability::class],
    instrumentedPackages = ["com.google.android.gms.common"])
class ServiceScreensTest {

    /**
     * Assigned in setUp before each test and closed in tearDown.
     */
    private lateinit var server: BackendServer
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        server = AuthTestSupport.startServer()
        val ann = server.state().addMember("ann@example.com", "secret1", "Ann", Member.FEMALE)
        // ann's session is made for this device's client UUID and stored as the auth token, so the
        // form's requests carry a valid token from the start.
        BrateVanApplication_.getUserPreferences().authToken().put(server.state().signIn(ann, DeviceInfoHelper.getClientUUID(context)))
    }

    @After
    fun tearDown() = server.close()

    /** The form, opened over a screen of the app (the help's host), as a member opens it. */
    private fun openForm(): MessageToSupportActivity_ {
        Robolectric.buildActivity(Activity::class.java).setup()
        return Robolectric.buildActivity(MessageToSupportActivity_::class.java,
            MessageToSupportActivity_.intent(context).get()).setup().get()
    }

    private fun nextStarted(): Intent {
        val app = shadowOf(context as Application)
        // peek leaves the intent queued; nextStartedActivity then takes it off, so a later call
        // only sees later starts.
        waitUntil { app.peekNextStartedActivity() != null }
        return app.nextStartedActivity
    }

    @Test
    fun theServiceDownScreenShowsAndGoingBackRetries() {
        // The switch is set before the form opens, so its very first request meets the down
        // service.
        OldHostState.of(server.state()).serviceDown = true
        val form = openForm()

        val intent = nextStarted()
        assertEquals(ServiceTemporarilyUnavailableActivity_::class.java.name, startedClass(intent))
        // The down screen is built from the very intent the app started, so it gets whatever
        // extras the app put there.
        val down = Robolectric.buildActivity(ServiceTemporarilyUnavailableActivity_::class.java, intent).setup().get()
        assertEquals(context.getString(R.string.service_temporarily_unavailable_title),
            down.findViewById<TextView>(R.id.title_text).text.toString())
        assertEquals(context.getString(R.string.service_temporarily_unavailable),
            down.findViewById<TextView>(R.id.message_text).text.toString())

        // Clearing the switch and the request log before going back means the PrepareMsgToSupport
        // request awaited below can only be the retry, and that it succeeds.
        OldHostState.of(server.state()).serviceDown = false
        server.clearRequests()
        down.findViewById<View>(R.id.back_to_app_button).performClick()
        // Going back finishes the down screen itself.
        assertTrue(down.isFinishing)
        // Both conditions are needed. The request alone does not show that its answer reached the
        // form, and the field showing does not show that a new request was made.
        waitUntil { server.lastRequest("User", "PrepareMsgToSupport") != null && form.findViewById<View>(R.id.theme_support_field_item_view).isShown }
    }

    @Test
    fun theLaunchersSettingsOpenTheServiceDownScreenAndRetry() {
        val host = launch()
        // The switch is set only after the host is up, so the settings opened from the drawer is
        // the first call to meet it.
        OldHostState.of(server.state()).serviceDown = true
        // performIdentifierAction triggers the drawer's settings item as a tap on it would.
        host.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.drawer_settings, 0)

        // The service-down intent is picked out by its class name among the started activities.
        val down = Robolectric.buildActivity(ServiceTemporarilyUnavailableActivity_::class.java,
            startedActivity { startedClass(it) == ServiceTemporarilyUnavailableActivity_::class.java.name }).setup().get()
        OldHostState.of(server.state()).serviceDown = false
        down.findViewById<View>(R.id.back_to_app_button).performClick()
        // The retry is confirmed by the settings list showing its "About my account" row. The ?.
        // calls keep the wait polling while the list or its texts are not there yet.
        waitUntil { host.findViewById<View>(R.id.recycler_view)?.shownTexts()?.contains("About my account") == true }
    }

    @Test
    fun anOutdatedClientGetsTheOutdatedScreen() {
        // "999" as the lowest served version lies above this build's, so the form's first request
        // gets the outdated answer.
        OldHostState.of(server.state()).minServedVersion = "999"
        openForm()

        val intent = nextStarted()
        assertEquals(ClientVersionOutdatedActivity_::class.java.name, startedClass(intent))
        val outdated = Robolectric.buildActivity(ClientVersionOutdatedActivity_::class.java, intent).setup().get()
        assertEquals(context.getString(R.string.client_version_outdated_title),
            outdated.findViewById<TextView>(R.id.title_text).text.toString())
        assertEquals(context.getString(R.string.client_version_outdated_button),
            outdated.findViewById<TextView>(R.id.back_to_app_button).text.toString())

        // The outdated screen's button does not return to the app. It opens the store listing of
        // this package through a market: URI.
        outdated.findViewById<View>(R.id.back_to_app_button).performClick()
        assertEquals("market://details?id=" + context.packageName, shadowOf(outdated).nextStartedActivity.dataString)
    }
}

