/*
 * Launches the app through the launcher helper against a backend whose HostHandler state sets the
 * latest and minimum versions. It then looks up the UpdateAppActivity intent that the launch
 * started and builds that screen with Robolectric to inspect it. The first test checks the build
 * version sent in the CheckForUpdateAlert request, and that the skip button closes the update
 * screen but not the launcher's activity. The second checks that the intent clears the task and
 * that the skip button is hidden. PaymentsTestSupport owns the server, and tearDown leaves the
 * launcher before closing it.
 */
package com.bratevan.net.impl.data

import android.content.Intent
import android.view.View
import com.bratevan.net.BrateVanApplication_
import com.bratevan.net.R
import com.bratevan.net.ShadowGoogleApiAvailability
import com.bratevan.net.payments.PaymentsTestSupport
import com.bratevan.net.popups.launch
import com.bratevan.net.popups.leaveLauncher
import com.bratevan.net.popups.startedActivity
import com.bratevan.net.presentation.updateapp.UpdateAppActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.handlers.HostHandler

/**
 * The version check the launcher runs at every start, against the stand-in backend: an
 * older build still served is offered the update screen, which the member may skip; a build no
 * longer supported gets it without the skip, in place of the app's screens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrateVanApplication_::class, shadows = [ShadowGoogleApiAvailability::class],
    instrumentedPackages = ["com.google.android.gms.common"])
class CheckVersionDataSourceTest {

    private val app = PaymentsTestSupport()

    @After
    fun tearDown() {
        leaveLauncher()
        app.close()
    }

    /**
     * Matches on the component's class name, so any other activity the launch starts is passed
     * over.
     */
    private fun updateIntent() = startedActivity { it.component?.className == UpdateAppActivity::class.java.name }

    @Test
    fun anOlderBuildIsOfferedTheUpdateAndMaySkipIt() {
        // Latest 1.80 is above the 1.77 build this test asserts, and no minimum is set here, so
        // the update is offered but not forced.
        HostHandler.of(app.server.state()).latest = "1.80"
        val host = launch()

        val screen = Robolectric.buildActivity(UpdateAppActivity::class.java, updateIntent()).setup().get()
        assertEquals("1.77", app.server.lastRequest("Member", "CheckForUpdateAlert")!!.field("client_build_version"))
        screen.findViewById<View>(R.id.update_later_button).performClick()
        assertTrue(screen.isFinishing)
        assertFalse(host.isFinishing)
    }

    @Test
    fun anUnsupportedBuildMustUpdate() {
        HostHandler.of(app.server.state()).latest = "2.0"
        // A minimum of 1.90 is above the 1.77 build, which is the case the test expects to make
        // the update mandatory.
        HostHandler.of(app.server.state()).minimum = "1.90"
        launch()

        val intent = updateIntent()
        // FLAG_ACTIVITY_CLEAR_TASK means the update screen replaces the task rather than stacking
        // on top of the app's screens.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        val screen = Robolectric.buildActivity(UpdateAppActivity::class.java, intent).setup().get()
        assertEquals(View.GONE, screen.findViewById<View>(R.id.update_later_button).visibility)
    }
}
