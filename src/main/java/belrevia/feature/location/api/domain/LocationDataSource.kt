package belrevia.feature.location.api.domain

import android.location.Location

/**
 * Where the device is, as far as the system already knows it.
 */
interface LocationDataSource {

    /**
     * The most recent fix of any provider, or null without location permission or fix.
     */
    fun getLastKnownLocation(): Location?
}
