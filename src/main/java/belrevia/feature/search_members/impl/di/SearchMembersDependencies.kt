/*
 * Lists the services the member-search component needs from outside. Dagger uses each property as
 * a binding for SearchMembersModule's providers or for the component's own dispatchersProvider.
 */
package belrevia.feature.search_members.impl.di

import com.bratevan.module_injector.BaseDependencies
import belrevia.core.network.api.geo.GeoApiService
import belrevia.core.network.api.search.SearchApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.domain.ImagesCacheRepository
import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.search_criteria.api.SearchCriteriaDataSource
import belrevia.feature.search_members.api.domain.SearchMembersRouter

interface SearchMembersDependencies : BaseDependencies {

    /**
     * Used only by the repository provider.
     */
    val searchApiService: SearchApiService

    /**
     * Used only by the store provider.
     */
    val geoApiService: GeoApiService

    val advertisingRepository: AdvertisingRepository

    /**
     * Used only by the repository provider.
     */
    val imagesCacheRepository: ImagesCacheRepository

    val globalNewsDataSource: GlobalNewsDataSource

    /**
     * Shared by the repository and the store.
     */
    val myProfileDataSource: MyProfileDataSource

    val dispatchersProvider: DispatchersProvider

    /**
     * Shared by the repository and the store.
     */
    val searchCriteriaDataSource: SearchCriteriaDataSource

    /**
     * Passed only to the store factory.
     */
    val searchMembersRouter: SearchMembersRouter
}
