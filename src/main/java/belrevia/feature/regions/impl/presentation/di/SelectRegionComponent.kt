/*
 * Declares the Dagger singleton component that builds SelectRegionModule's bindings from a
 * supplied SelectRegionDependencies and exposes them as SelectRegionFeatureApi.
 */
package belrevia.feature.regions.impl.presentation.di

import belrevia.feature.regions.api.SelectRegionFeatureApi
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [SelectRegionModule::class], dependencies = [SelectRegionDependencies::class])
abstract class SelectRegionComponent : SelectRegionFeatureApi {



    companion object {
        /**
         * Each call builds a new component; SelectRegionComponentHolder keeps a single one.
         */
        fun create(dependencies: SelectRegionDependencies) : SelectRegionComponent {
            return DaggerSelectRegionComponent.builder()
                .setDependencies(dependencies)
                .build()
        }
    }


}
