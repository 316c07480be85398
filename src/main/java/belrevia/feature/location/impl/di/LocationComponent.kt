/*
 * Dagger component for the location feature. It exposes LocationFeatureApi and is built through
 * create from a LocationDependencies instance, which supplies the Android Context.
 */
package belrevia.feature.location.impl.di

import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.location.api.LocationFeatureApi
import dagger.Component

@PerFeature
@Component
abstract class LocationComponent : LocationFeatureApi {
    companion object {
        fun create(locationDependencies: LocationDependencies) =
            DaggerLocationComponent.builder()
                .setDependencies(locationDependencies)
                .build()
    }
}
