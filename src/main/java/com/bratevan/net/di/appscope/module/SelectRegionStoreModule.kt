/*
 * Dagger module that gives the region-selection feature a GeoApiService and a DispatchersProvider,
 * and binds the same adapter as BaseDependencies.
 */
package com.bratevan.net.di.appscope.module

import com.bratevan.module_injector.BaseDependencies
import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.network.api.geo.GeoApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.regions.impl.presentation.di.SelectRegionDependencies
import dagger.Module
import dagger.Provides

@Module
class SelectRegionStoreModule {

    @Provides
    fun provideSelectRegionDependencies(
        coreNetworkApi: CoreNetworkApi,
        dispatchersProvider: DispatchersProvider
    ): SelectRegionDependencies {
        return object : SelectRegionDependencies {
            /**
             * A getter, so the geo service is read from CoreNetworkApi on each access, while
             * dispatchersProvider is stored when the object is built.
             */
            override val geoApiService: GeoApiService
                get() = coreNetworkApi.geoApiService
            override val dispatchersProvider: DispatchersProvider = dispatchersProvider
        }
    }

    /**
     * Hands out the adapter unchanged, typed as BaseDependencies.
     */
    @Provides
    fun provideBaseDependencies(
        selectRegionDependencies: SelectRegionDependencies
    ): BaseDependencies {
        return selectRegionDependencies
    }
}
