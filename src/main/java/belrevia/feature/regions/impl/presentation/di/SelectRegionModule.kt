/*
 * Supplies the region feature's bindings: Dagger builds a RegionsDataSourceImpl from the external
 * GeoApiService, then passes it with the dispatchers into SelectRegionStoreFactory to produce the
 * store.
 */
package belrevia.feature.regions.impl.presentation.di

import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import belrevia.core.network.api.geo.GeoApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.regions.api.domain.RegionsDataSource
import belrevia.feature.regions.api.domain.select_region_store.SelectRegionStore
import belrevia.feature.regions.api.domain.select_region_store.SelectRegionStoreFactory
import belrevia.feature.regions.impl.data.RegionsDataSourceImpl
import dagger.Module
import dagger.Provides

@Module
class SelectRegionModule {

    @Provides
    fun provideSelectRegionStore(
        regionsDataSource: RegionsDataSource,
        dispatchersProvider: DispatchersProvider
    ): SelectRegionStore {
        // The provider has no scope, so each injection builds a new DefaultStoreFactory and store
        // through g().
        return SelectRegionStoreFactory(
            storeFactory = DefaultStoreFactory(),
            regionsDataSource = regionsDataSource,
            dispatchersProvider = dispatchersProvider
        ).g()
    }

    @Provides
    fun provideRegionsDataSource(
        geoApiService: GeoApiService
    ): RegionsDataSource {
        // Also unscoped, so each request wraps the service in a new data source.
        return RegionsDataSourceImpl(geoApiService)
    }
}
