/*
 * Runs SplashActivity_ against a local BackendServer and checks where it hands over. signedIn
 * prepares the state a member who signed in here before leaves behind: a server session for this
 * device's client UUID stored as the auth token, the user kept in UserCommand, and firstLaunch
 * cleared. Each test starts the splash, waits for its first started activity and inspects that
 * intent and the server's request log. The update test raises HostHandler's latest version, and
 * the auth token check is then never sent.
 */
package com.bratevan.net.ui.activities

import android.content.Context
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.bratevan.net.BrateVanApplication_
import com.bratevan.net.R
import com.bratevan.net.ShadowGoogleApiAvailability
import com.bratevan.net.mvp.models.user.User
import com.bratevan.net.presentation.updateapp.UpdateAppActivity
import com.bratevan.net.ui.activities.AuthTestSupport.startedClass
import com.bratevan.net.ui.activities.AuthTestSupport.waitUntil
import com.bratevan.net.utils.helpers.DeviceInfoHelper
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import stubs.backend.MemberJson
import stubs.backend.handlers.HostHandler

/**
 * The old splash screen checks for an update and the stored token with the stand-in, then
 * hands on to the main host (a valid token) or to the auth screen (a new install); when the
 * stand-in says an update is due, the update screen shows instead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrateVanApplication_::class, shadows = [ShadowGoogleApiAvailability::class],
    instrumentedPackages = ["com.google.android.gms.common"])
class SplashActivityTest {

    private lateinit var server: BackendServer
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        server = AuthTestSupport.startServer()
    }

    @After
    fun tearDown() = server.close()

    /** A member who signed in on this device before, as the sign-in left them. */
    private fun signedIn(): Member {
        val ann = server.state().addMember("ann@example.com", "secret1", "Ann", Member.FEMALE)
        BrateVanApplication_.getUserPreferences().authToken().put(server.state().signIn(ann, DeviceInfoHelper.getClientUUID(context)))
        // The kept user is parsed with Gson from MemberJson.user(ann), so it has the same fields
        // the server returns for ann.
        BrateVanApplication_.getUserCommand().setUser(Gson().fromJson(MemberJson.user(ann), User::class.java), "test")
        // firstLaunch false marks the install as used before. The new-install test never calls
        // this, so that flag keeps its default there.
        BrateVanApplication_.getPersistentDataPreferences().firstLaunch().put(false)
        return ann
    }

    /**
     * setup() runs the splash through create, start and resume, which is where its checks are
     * sent.
     */
    private fun start() = Robolectric.buildActivity(SplashActivity_::class.java,
        SplashActivity_.intent(context).get()).setup().get()

    @Test
    fun aValidTokenGoesToTheMainHost() {
        signedIn()
        val splash = start()
        // The checks answer asynchronously, so the wait ends at the first recorded activity start.
        waitUntil { shadowOf(splash).peekNextStartedActivity() != null }

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity_::class.java.name, startedClass(next))
        // The default true makes the assert fail both when the extra is missing and when it is
        // true, so the main host must be opened with the login flag explicitly false.
        assertFalse(next.getBooleanExtra(MainActivity_.LOGIN_EXTRA, true))
        assertNotNull(server.lastRequest("Member", "CheckForUpdateAlert"))
        assertNotNull(server.lastRequest("Member", "CheckAuthToken"))
        // The splash finishes itself after handing over, so back does not return to it.
        assertTrue(splash.isFinishing)
    }

    @Test
    fun aNewInstallGoesToTheAuthScreen() {
        // Without signedIn there is no member, no token and no firstLaunch change, which is the
        // state of a new install.
        val splash = start()
        waitUntil { shadowOf(splash).peekNextStartedActivity() != null }

        assertEquals(AuthActivity_::class.java.name, startedClass(shadowOf(splash).nextStartedActivity))
        // Only the update check is asserted here; whether the token check ran is left open.
        assertNotNull(server.lastRequest("Member", "CheckForUpdateAlert"))
    }

    @Test
    fun anUpdateTheServerAsksForShowsTheUpdateScreen() {
        signedIn()
        // "999" as the latest version lies above this build's, so the server asks for an update.
        HostHandler.of(server.state()).latest = "999"
        val splash = start()
        waitUntil { shadowOf(splash).peekNextStartedActivity() != null }

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(UpdateAppActivity::class.java.name, startedClass(next))
        val update = Robolectric.buildActivity(UpdateAppActivity::class.java, next).setup().get()
        // The later button is shown, so this update can be put off rather than forced.
        assertTrue(update.findViewById<TextView>(R.id.update_later_button).isShown)
        // With an update due, the splash never reaches the token check.
        assertEquals(null, server.lastRequest("Member", "CheckAuthToken"))
    }
}
