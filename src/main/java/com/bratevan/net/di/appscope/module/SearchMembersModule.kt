/*
 * Dagger module that gives the search-members feature its dependencies. The adapter forwards
 * network services, profile, news and search-criteria data sources from other feature APIs, and
 * stores the repositories and dispatchers it receives as parameters. It also supplies a
 * SearchMembersRouter that maps feature actions onto the app's Cicerone Router and PromoRouter.
 * The same adapter is bound again as BaseDependencies.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context
import com.github.terrakok.cicerone.Router
import com.bratevan.module_injector.BaseDependencies
import com.bratevan.net.presentation.main.Screens
import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.network.api.geo.GeoApiService
import belrevia.core.network.api.search.SearchApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.domain.ImagesCacheRepository
import belrevia.core.utils.domain.models.promo.PromoTarget
import belrevia.core.utils.presentation.common.profile.ProfileInitialData
import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.advertising.api.domain.PromoRouter
import belrevia.feature.advertising.api.domain.sendPromoTarget
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.search_criteria.api.SearchCriteriaDataSource
import belrevia.feature.search_criteria.api.SearchCriteriaFeatureApi
import belrevia.feature.search_members.api.domain.SearchMembersRouter
import belrevia.feature.search_members.impl.di.SearchMembersDependencies
import dagger.Module
import dagger.Provides

@Module
class SearchMembersModule {

    /**
     * Taking SearchCriteriaFeatureApi as a parameter makes Dagger resolve it first, so
     * provideSearchCriteriaFeatureApi, with its holder init, runs before this adapter is built.
     */
    @Provides
    fun provideSearchMembersDependencies(
        context: Context,
        coreNetworkApi: CoreNetworkApi,
        myProfileFeatureApi: MyProfileFeatureApi,
        appEventsFeatureApi: AppEventsFeatureApi,
        searchCriteriaFeatureApi: SearchCriteriaFeatureApi,
        advertisingRepository: AdvertisingRepository,
        imagesCacheRepository: ImagesCacheRepository,
        dispatchersProvider: DispatchersProvider,
        promoRouter: PromoRouter,
        router: Router
    ): SearchMembersDependencies {
        return object : SearchMembersDependencies {
            override val searchApiService: SearchApiService
                get() = coreNetworkApi.searchApiService
            override val myProfileDataSource: MyProfileDataSource
                get() = myProfileFeatureApi.myProfileDataSource
            override val globalNewsDataSource: GlobalNewsDataSource
                get() = appEventsFeatureApi.globalNewsDataSource
            /**
             * Read from the criteria API on each access, so the members feature sees the data
             * source that API exposes at that moment.
             */
            override val searchCriteriaDataSource: SearchCriteriaDataSource
                get() = searchCriteriaFeatureApi.dataSource
            /**
             * These values are captured once at construction, unlike the getter-backed members
             * above.
             */
            override val dispatchersProvider: DispatchersProvider = dispatchersProvider

            override val advertisingRepository: AdvertisingRepository = advertisingRepository
            override val imagesCacheRepository: ImagesCacheRepository = imagesCacheRepository

            override val geoApiService: GeoApiService
                get() = coreNetworkApi.geoApiService

            // A new router is created on every access.
            override val searchMembersRouter: SearchMembersRouter
                get() = object : SearchMembersRouter {
                    // With Cicerone, navigateTo pushes the screen onto the back stack instead of
                    // replacing the current one.
                    override fun openCriteria() {
                        router.navigateTo(Screens.criteriaScreen(false, true))
                    }

                    override fun openProfile(data: ProfileInitialData) {
                        router.navigateTo(Screens.profileScreen(data))
                    }

                    // Promo targets bypass the Cicerone router and go through the sendPromoTarget
                    // extension on PromoRouter.
                    override fun openPromo(target: PromoTarget) {
                        promoRouter.sendPromoTarget(target)
                    }
                }
        }
    }

    /**
     * Returns the members adapter typed as BaseDependencies, with no new object.
     */
    @Provides
    fun provideBaseDependencies(
        searchMembersDependencies: SearchMembersDependencies
    ): BaseDependencies {
        return searchMembersDependencies
    }
}
