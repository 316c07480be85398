/*
 * Returns the newest last-known fix among the enabled providers once either location permission is
 * granted, and null otherwise.
 */
package belrevia.feature.location.impl.data

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import belrevia.feature.location.api.domain.LocationDataSource

class LocationDataSourceImpl(private val context: Context) : LocationDataSource {

    override fun getLastKnownLocation(): Location? {
        // Either permission is enough to go on.
        val granted = listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ).any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
        if (!granted) return null
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
        return try {
            // Providers without a fix drop out, and of the rest the fix with the latest time wins.
            // With no fix at all the result is null.
            manager.getProviders(true)
                .mapNotNull { manager.getLastKnownLocation(it) }
                .maxByOrNull { it.time }
        } catch (e: SecurityException) {
            null
        }
    }
}
