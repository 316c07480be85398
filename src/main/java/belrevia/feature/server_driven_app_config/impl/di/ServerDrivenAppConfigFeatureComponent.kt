/*
 * Dagger component for the server-driven app config feature. It implements the feature API, so
 * callers receive the component itself, and it takes outside bindings from
 * ServerDrivenAppConfigFeatureDependencies.
 */
package belrevia.feature.server_driven_app_config.impl.di

import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.server_driven_app_config.api.ServerDrivenAppConfigFeatureApi
import dagger.Component

@Component(
    dependencies = [ServerDrivenAppConfigFeatureDependencies::class]
)
@PerFeature
abstract class ServerDrivenAppConfigFeatureComponent : ServerDrivenAppConfigFeatureApi {

    companion object {
        /**
         * Returns a new component on each call; the holder's init is what keeps only the first
         * one.
         */
        fun create(serverDrivenAppConfigFeatureDependencies: ServerDrivenAppConfigFeatureDependencies): ServerDrivenAppConfigFeatureComponent =
            DaggerServerDrivenAppConfigFeatureComponent.builder()
                .setDependencies(serverDrivenAppConfigFeatureDependencies)
                .build()
    }
}
