/*
 * Dagger module for the search-criteria feature. It builds one SearchCriteriaDependencies adapter,
 * binds that same object as BaseDependencies, and feeds it to
 * SearchCriteriaFeatureComponentHolder, calling init before get to obtain the feature API.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context
import com.bratevan.module_injector.BaseDependencies
import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.network.api.search.SearchApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.search_criteria.api.SearchCriteriaFeatureApi
import belrevia.feature.search_criteria.impl.di.SearchCriteriaDependencies
import belrevia.feature.search_criteria.impl.di.SearchCriteriaFeatureComponentHolder
import dagger.Module
import dagger.Provides

@Module
class SearchCriteriaModule {

    @Provides
    fun provideSearchCriteriaDependencies(
        context: Context,
        coreNetworkApi: CoreNetworkApi,
        appEventsFeatureApi: AppEventsFeatureApi,
        applicationCoroutineScope: ApplicationCoroutineScope,
        dispatchersProvider: DispatchersProvider
    ): SearchCriteriaDependencies {
        return object : SearchCriteriaDependencies {
            /**
             * searchApiService and globalNewsDataSource are getters that read their source API on
             * each access, while the last three properties are stored once when the object is
             * built.
             */
            override val searchApiService: SearchApiService
                get() = coreNetworkApi.searchApiService
            override val globalNewsDataSource: GlobalNewsDataSource
                get() = appEventsFeatureApi.globalNewsDataSource
            override val applicationCoroutineScope: ApplicationCoroutineScope =
                applicationCoroutineScope
            override val dispatchersProvider: DispatchersProvider = dispatchersProvider
            override val context: Context = context
        }
    }

    /**
     * Returns the adapter itself typed as BaseDependencies; because the provider is unscoped, each
     * request builds a fresh adapter through provideSearchCriteriaDependencies.
     */
    @Provides
    fun provideBaseDependencies(
        searchCriteriaDependencies: SearchCriteriaDependencies
    ): BaseDependencies {
        return searchCriteriaDependencies
    }

    /**
     * Same order as the popups module: init with the dependencies, then get returns the component
     * used as the API.
     */
    @Provides
    fun provideSearchCriteriaFeatureApi(dependencies: SearchCriteriaDependencies): SearchCriteriaFeatureApi {
        SearchCriteriaFeatureComponentHolder.init(dependencies)
        return SearchCriteriaFeatureComponentHolder.get()
    }
}
