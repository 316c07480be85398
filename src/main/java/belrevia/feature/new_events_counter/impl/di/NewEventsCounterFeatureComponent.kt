/*
 * Dagger component for the new-events-counter feature, scoped with PerFeature and built from
 * NewEventsCounterFeatureDependencies. It implements NewEventsCounterFeatureApi itself, so callers
 * receive the component as the API.
 */
package belrevia.feature.new_events_counter.impl.di

import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.new_events_counter.api.NewEventsCounterFeatureApi
import dagger.Component

@PerFeature
@Component(dependencies = [NewEventsCounterFeatureDependencies::class])
abstract class NewEventsCounterFeatureComponent : NewEventsCounterFeatureApi {
    companion object {
        fun create(
            newEventsCounterFeatureDependencies: NewEventsCounterFeatureDependencies
        ): NewEventsCounterFeatureComponent {
            // Building fails if the dependencies were not set on the builder.
            return DaggerNewEventsCounterFeatureComponent
                .builder()
                .setDependencies(newEventsCounterFeatureDependencies)
                .build()
        }
    }
}
