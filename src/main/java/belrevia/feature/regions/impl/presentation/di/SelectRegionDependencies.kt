/*
 * Lists what the host must supply to build the region component: coroutine dispatchers and the geo
 * network service, both non-null.
 */
package belrevia.feature.regions.impl.presentation.di

import com.bratevan.module_injector.BaseDependencies
import belrevia.core.network.api.geo.GeoApiService
import belrevia.core.utils.DispatchersProvider

interface SelectRegionDependencies : BaseDependencies {

    /** non-nullable parameters **/
    val dispatchersProvider: DispatchersProvider
    val geoApiService: GeoApiService
}
