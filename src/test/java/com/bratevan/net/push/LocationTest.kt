/*
 * Checks that a device location fix reaches the backend. Ann is signed in, fine location is
 * granted, and Robolectric's LocationManager gets an enabled GPS provider and a simulated fix
 * before NewGeoLocationService starts. The test then waits for a Geo/UpdateCoordinates request and
 * compares its status and coordinates.
 */
package com.bratevan.net.push

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import belrevia.core.utils.services.NewGeoLocationService
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.ShadowGoogleApiAvailability
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.Member

/** Once the app may read the location, the fix the device gives is sent to the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class], instrumentedPackages = ["com.google.android.gms.common"])
class LocationTest : PushTestBase() {

    @Test
    fun deviceLocationIsSentToTheBackend() {
        val ann = server.state().addMember("ann@example.com", "secret1", "Ann", Member.FEMALE)
        BrateVanApplication.getUserPreferences().authToken().put(server.state().signIn(ann, "udid-g"))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The provider is enabled before the fix is simulated and before the service starts.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 52.52; longitude = 13.405; time = System.currentTimeMillis()
        })

        // The settings' location row starts it so once the permission is given.
        NewGeoLocationService.start(app)
        idleUntil(60) { server.lastRequest("Geo", "UpdateCoordinates") != null }
        val request = server.lastRequest("Geo", "UpdateCoordinates")
        assertNotNull(request)
        // With the permission granted, the request must report the status as allowed.
        assertEquals("allowed", request.text("geo_status"))
        // Coordinates arrive as text, so they are parsed and compared within 1e-6.
        assertEquals(52.52, request.text("latitude").toDouble(), 1e-6)
        assertEquals(13.405, request.text("longitude").toDouble(), 1e-6)
    }
}
