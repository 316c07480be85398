package com.bratevan.net.push

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import belrevia.core.utils.data.hosts.NetworkHostDataStore
import com.bratevan.net.ShadowGoogleApiAvailability
import com.bratevan.net.impl.presentation.AppActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import stubs.backend.handlers.FeaturesHandler
import java.time.Duration

/**
 * Job 79 (device info, server-driven config): on the app's start a guest's device reaches the
 * backend with the app version the server's config names. (The feature holders keep their graph
 * for the process, so each start of the app has a test class, a JVM, of its own.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class], instrumentedPackages = ["com.google.android.gms.common"])
class DeviceInfoTest {

    private lateinit var server: BackendServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        NetworkHostDataStore(app).setCurrentHost(server.url())
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "udid-79")
    }

    @After
    fun tearDown() = server.close()

    private fun start() = Robolectric.buildActivity(AppActivity::class.java,
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()

    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    @Test
    fun guestStartSendsTheDeviceInfoWithTheServersAppVersion() {
        FeaturesHandler.of(server.state()).appVersion = "2.05"
        val screen = start()

        val device = server.state().device("udid-79")
        idleUntil { device["app_version"] != null }
        assertEquals("2.05", device["app_version"])
        assertEquals("playmarket", device["store"])
        screen.pause().stop().destroy()
    }
}
