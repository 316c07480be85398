/*
 * Dagger module with no scoped bindings, so every request builds new objects. The API service
 * comes from the core network's Retrofit, the repository is built on top of it, the interactor on
 * the repository, and the view model factory on the interactor.
 */
package com.bratevan.net.di.main.welcome

import android.content.Context
import com.bratevan.net.ContextHolder
import com.bratevan.net.business.main.welcome.MainWelcomeInteractor
import com.bratevan.net.data.main.welcome.MainWelcomeApiService
import com.bratevan.net.data.main.welcome.MainWelcomeStringResourcesProvider
import com.bratevan.net.data.main.welcome.MainWelcomeStringResourcesProviderImpl
import com.bratevan.net.data.myprofile.SearchFilterData
import com.bratevan.net.data.myprofile.SearchFilterDataImpl
import com.bratevan.net.data.myprofile.editprofile.EditProfileApiService
import com.bratevan.net.presentation.common.SchedulersProvider
import com.bratevan.net.presentation.main.welcome.MainWelcomeViewModelFactory
import com.bratevan.net.repositories.main.welcome.MainWelcomeRepository
import belrevia.core.network.api.CoreNetworkApi
import belrevia.feature.app_settings.api.domain.AppSettingsDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import dagger.Module
import dagger.Provides

/**
 * Wires the welcome flow: its API service and texts, the repository, the interactor and the view
 * model factory its steps share.
 */
@Module
class MainWelcomeModule {

    @Provides
    fun createMainWelcomeStringResourcesProvider(holder: ContextHolder): MainWelcomeStringResourcesProvider =
        MainWelcomeStringResourcesProviderImpl(holder)

    /**
     * The Context parameter here and the ContextHolder above must be bound by the graph this
     * module is installed in.
     */
    @Provides
    fun provideSearchFilterData(context: Context): SearchFilterData = SearchFilterDataImpl(context)

    /**
     * Retrofit.create returns a new proxy of the interface on each call, built on the Retrofit
     * that CoreNetworkApi returns.
     */
    @Provides
    fun provideMainWelcomeApiService(coreNetworkApi: CoreNetworkApi): MainWelcomeApiService =
        coreNetworkApi.getRetrofit().create(MainWelcomeApiService::class.java)

    /**
     * No method here binds EditProfileApiService or AppSettingsDataSource, so the enclosing graph
     * must bind them, or Dagger rejects the graph at build time.
     */
    @Provides
    fun provideRepository(
        apiService: MainWelcomeApiService,
        editProfileApiService: EditProfileApiService,
        stringResourcesProvider: MainWelcomeStringResourcesProvider,
        appSettingsDataSource: AppSettingsDataSource,
    ): MainWelcomeRepository =
        MainWelcomeRepository(apiService, editProfileApiService, stringResourcesProvider, appSettingsDataSource)

    /**
     * SchedulersProvider here is the com.bratevan.net.presentation.common type, which is distinct
     * from belrevia.core.utils.SchedulersProvider, so a binding for one does not satisfy the
     * other.
     */
    @Provides
    fun provideInteractor(
        repository: MainWelcomeRepository,
        schedulersProvider: SchedulersProvider,
        myProfileDataSource: MyProfileDataSource,
    ): MainWelcomeInteractor = MainWelcomeInteractor(repository, schedulersProvider, myProfileDataSource)

    @Provides
    fun provideMainWelcomeViewModelFactory(
        interactor: MainWelcomeInteractor,
        schedulersProvider: SchedulersProvider,
    ): MainWelcomeViewModelFactory = MainWelcomeViewModelFactory(interactor, schedulersProvider)
}
