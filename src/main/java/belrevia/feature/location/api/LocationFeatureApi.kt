/*
 * Public entry point of the location feature, giving other modules its LocationDataSource.
 */
package belrevia.feature.location.api

import com.bratevan.module_injector.BaseAPI
import belrevia.feature.location.api.domain.LocationDataSource

interface LocationFeatureApi : BaseAPI {
    fun getLocationDataSource(): LocationDataSource
}
