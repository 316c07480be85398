/*
 * Wires the search filter screen for Dagger, so that the view model factory receives an interactor
 * built from the search filter repository, the parameters repository, the user repository, the
 * string resources provider and the schedulers provider. Each repository wraps a data store
 * created in this module. The string resources provider is needed both by the interactor and by
 * the search filter data store. Every binding carries SearchFilterScope, so Dagger builds at most
 * one instance of each per scoped component, and both consumers get the same provider. Context,
 * UserRepository and SchedulersProvider are not provided here and must be bound in the component
 * graph.
 */
package com.bratevan.net.di.searchfilter

import android.content.Context

import com.bratevan.net.business.searchfilter.SearchFilterInteractor
import com.bratevan.net.data.myprofile.parameters.ProfileParametersDataStore
import com.bratevan.net.data.myprofile.parameters.ProfileParametersDataStoreImpl
import com.bratevan.net.data.searchfilter.SearchFilterDataStore
import com.bratevan.net.data.searchfilter.SearchFilterDataStoreImpl
import com.bratevan.net.data.searchfilter.SearchFilterImageResourceProvider
import com.bratevan.net.data.searchfilter.SearchFilterImageResourceProviderImpl
import com.bratevan.net.data.searchfilter.SearchFilterStringResourcesProvider
import com.bratevan.net.data.searchfilter.SearchFilterStringResourcesProviderImpl
import com.bratevan.net.presentation.common.SchedulersProvider
import com.bratevan.net.presentation.searchfilter.SearchFilterViewModelFactory
import com.bratevan.net.repositories.myprofile.ParametersRepository
import com.bratevan.net.repositories.searchfilter.SearchFilterRepository
import com.bratevan.net.repositories.user.UserRepository

import dagger.Module
import dagger.Provides

@Module
class SearchFilterModule {

    /**
     * The factory holds the scoped interactor, so every view model it creates within one scope
     * works through the same interactor instance.
     */
    @SearchFilterScope
    @Provides
    fun provideSearchFilterViewModelFactory(
            searchFilterInteractor: SearchFilterInteractor
    ): SearchFilterViewModelFactory =
            SearchFilterViewModelFactory(searchFilterInteractor)

    /**
     * The interactor is the point where the search filter and parameters repositories meet the
     * user repository and the schedulers provider.
     */
    @SearchFilterScope
    @Provides
    fun provideSearchFilterInteractor(
            searchFilterRepository: SearchFilterRepository,
            userRepository: UserRepository,
            parametersRepository: ParametersRepository,
            searchFilterStringResourcesProvider: SearchFilterStringResourcesProvider,
            schedulersProvider: SchedulersProvider
    ): SearchFilterInteractor =
            SearchFilterInteractor(
                    searchFilterRepository,
                    userRepository,
                    parametersRepository,
                    searchFilterStringResourcesProvider,
                    schedulersProvider
            )

    @SearchFilterScope
    @Provides
    fun provideSearchFilterRepository(
            searchFilterDataStore: SearchFilterDataStore
    ): SearchFilterRepository =
            SearchFilterRepository(searchFilterDataStore)

    /**
     * The parameters repository reads through the data store built below, and scoping keeps one
     * repository per scope.
     */
    @SearchFilterScope
    @Provides
    fun provideParametersRepository(
            profileParametersDataStore: ProfileParametersDataStore
    ): ParametersRepository =
            ParametersRepository(profileParametersDataStore)

    /**
     * Builds the store with no arguments, so it needs nothing from the graph.
     */
    @SearchFilterScope
    @Provides
    fun provideProfileParametersDataStore(): ProfileParametersDataStore =
            ProfileParametersDataStoreImpl()

    /**
     * The data store receives both resource providers, so it can attach strings and images to the
     * filter data it returns.
     */
    @SearchFilterScope
    @Provides
    fun provideSearchFilterDataStore(
            searchFilterStringResourcesProvider: SearchFilterStringResourcesProvider,
            searchFilterImageResourceProvider: SearchFilterImageResourceProvider
    ): SearchFilterDataStore = SearchFilterDataStoreImpl(
            searchFilterStringResourcesProvider,
            searchFilterImageResourceProvider
    )

    /**
     * Context must be bound in the graph for this provider to resolve.
     */
    @SearchFilterScope
    @Provides
    fun provideSearchFilterStringResourcesProvider(
            context: Context
    ): SearchFilterStringResourcesProvider =
            SearchFilterStringResourcesProviderImpl(context)

    @SearchFilterScope
    @Provides
    fun provideSearchFilterImageResourceProvider(): SearchFilterImageResourceProvider =
            SearchFilterImageResourceProviderImpl()

}
