/*
 * Supplies the member-search store in two steps. One provider builds SearchMembersRepositoryImpl
 * from the search API, the profile source, the criteria source and the image cache. The other
 * passes that repository, together with the remaining dependencies, to SearchMembersStoreFactory
 * and returns the store that its create() builds. Dagger fills the store provider's repository
 * parameter by calling the first provider. Neither method is scoped, so each request for a store
 * produces a new repository and a new store.
 */
package belrevia.feature.search_members.impl.di

import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import belrevia.core.network.api.geo.GeoApiService
import belrevia.core.network.api.search.SearchApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.domain.ImagesCacheRepository
import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.search_criteria.api.SearchCriteriaDataSource
import belrevia.feature.search_members.api.domain.SearchMembersRepository
import belrevia.feature.search_members.api.domain.SearchMembersRouter
import belrevia.feature.search_members.api.domain.SearchMembersStore
import belrevia.feature.search_members.api.domain.SearchMembersStoreFactory
import belrevia.feature.search_members.impl.data.SearchMembersRepositoryImpl
import dagger.Module
import dagger.Provides

@Module
class SearchMembersModule {

    @Provides
    fun provideSearchMembersRepository(
        searchApiService: SearchApiService,
        myProfileDataSource: MyProfileDataSource,
        searchCriteriaDataSource: SearchCriteriaDataSource,
        imagesCacheRepository: ImagesCacheRepository
    ): SearchMembersRepository {
        // Returned as the SearchMembersRepository interface, so the store provider and the factory
        // depend only on that type and not on the implementation class.
        return SearchMembersRepositoryImpl(
            searchApiService = searchApiService,
            myProfileDataSource = myProfileDataSource,
            searchCriteriaDataSource = searchCriteriaDataSource,
            imagesCacheRepository = imagesCacheRepository
        )
    }

    /**
     * The parameter order differs from the factory call, for example globalNewsDataSource comes
     * before myProfileDataSource, but every argument is passed by name, so the order has no
     * effect.
     */
    @Provides
    fun provideSearchMembersStore(
        dispatchersProvider: DispatchersProvider,
        searchMembersRepository: SearchMembersRepository,
        geoApiService: GeoApiService,
        globalNewsDataSource: GlobalNewsDataSource,
        myProfileDataSource: MyProfileDataSource,
        searchCriteriaDataSource: SearchCriteriaDataSource,
        advertisingRepository: AdvertisingRepository,
        searchMembersRouter: SearchMembersRouter
    ): SearchMembersStore {
        // A new DefaultStoreFactory is created on each call, and create() runs at once, so the
        // store is built as soon as Dagger calls this provider.
        return SearchMembersStoreFactory(
            storeFactory = DefaultStoreFactory(),
            searchMembersRepository = searchMembersRepository,
            geoApiService = geoApiService,
            myProfileDataSource = myProfileDataSource,
            searchCriteriaDataSource = searchCriteriaDataSource,
            advertisingRepository = advertisingRepository,
            globalNewsDataSource = globalNewsDataSource,
            searchMembersRouter = searchMembersRouter,
            dispatchersProvider = dispatchersProvider
        ).create()
    }
}
