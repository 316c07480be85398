package belrevia.core.utils.services

import android.content.Context
import com.bratevan.net.services.GeoLocationService_

/**
 * Sends the member's coordinates to the server once, when the app has just been allowed to read the
 * location (the settings' location row). The job of GeoLocationService does the work.
 */
class NewGeoLocationService {

    companion object {
        fun start(context: Context) {
            GeoLocationService_.scheduleOneExecute(context)
        }
    }
}
