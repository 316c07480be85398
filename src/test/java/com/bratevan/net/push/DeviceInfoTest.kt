package com.bratevan.net.push

import android.provider.Settings
import com.bratevan.net.ShadowGoogleApiAvailability
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.handlers.FeaturesHandler

/**
 * The device info (server-driven config): on the app's start a guest's device reaches the
 * backend with the app version the server's config names. (The feature holders keep their graph
 * for the process, so each start of the app has a test class, a JVM, of its own.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class], instrumentedPackages = ["com.google.android.gms.common"])
class DeviceInfoTest : PushTestBase() {

    @Before
    fun setUp() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "udid-79")
    }

    @Test
    fun guestStartSendsTheDeviceInfoWithTheServersAppVersion() {
        FeaturesHandler.of(server.state()).appVersion = "2.05"
        val screen = start()

        val device = server.state().device("udid-79")
        idleUntil(200) { device["app_version"] != null }
        assertEquals("2.05", device["app_version"])
        assertEquals("playmarket", device["store"])
        screen.pause().stop().destroy()
    }
}
