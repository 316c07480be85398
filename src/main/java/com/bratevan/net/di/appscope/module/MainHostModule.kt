/*
 * Provides the app-wide thread providers, routing adapters, sign-in data source and ad repository.
 * It then gathers these with other app-graph objects into the MainDependencies the main host
 * reads. GlobalRouting, AppRouting and PromoRouter each wrap the injected Cicerone Router, and
 * PromoRouter also goes through GlobalRouting. The auth source and MainDependencies both read user
 * preferences from CoreAppPreferencesApi. MainDependencies is handed out again as
 * BaseDependencies.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context

import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import com.bratevan.module_injector.BaseDependencies
import com.bratevan.net.data.permissions.PermissionsDataStore
import com.bratevan.net.data.permissions.PermissionsDataStoreImpl
import com.bratevan.net.data.pushnotifications.PushNotificationChannelsDataStore
import com.bratevan.net.data.routing.AppRoutingImpl
import com.bratevan.net.impl.di.MainDependencies
import com.bratevan.net.impl.routing.GlobalRoutingImpl
import com.bratevan.net.presentation.common.AppDispatchersProvider
import com.bratevan.net.presentation.common.AppSchedulersProvider

import belrevia.core.app_preferences.api.CoreAppPreferencesApi
import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource
import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource
import belrevia.core.network.api.AdApiService
import belrevia.core.network.api.member.MemberApiService
import belrevia.core.routing.api.domain.GlobalRouting
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.SchedulersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.core.utils.routing.AppRouting
import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.advertising.api.domain.PromoRouter
import belrevia.feature.advertising.impl.data.AdvertisingRepositoryImpl
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.auth.impl.data.AuthDataSourceImpl
import belrevia.feature.auth.impl.domain.AuthDataSource
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.new_events_counter.api.domain.NewEventsCounterDataStore
import belrevia.feature.popups.api.domain.PopupStarter
import belrevia.feature.search_criteria.api.SearchCriteriaFeatureApi
import belrevia.feature.search_criteria.api.SearchFilterDataSource

import dagger.Module
import dagger.Provides

/**
 * What the main host (AppActivity and its AppStore) takes from the app graph, and the app-wide
 * objects it shares with the features: thread providers, routing, sign-in and ads.
 */
@Module
class MainHostModule {

    @Provides
    fun provideDispatchersProvider(): DispatchersProvider = AppDispatchersProvider()

    @Provides
    fun provideSchedulersProvider(): SchedulersProvider = AppSchedulersProvider()

    /**
     * GlobalRouting wraps the Cicerone Router so callers name a RouteScreen instead of building a
     * Cicerone screen themselves.
     */
    @Provides
    fun provideGlobalRouting(router: Router): GlobalRouting = GlobalRoutingImpl(router)

    /**
     * AppRouting is a second adapter over the same Router parameter.
     */
    @Provides
    fun provideAppRouting(router: Router): AppRouting = AppRoutingImpl(router)

    /**
     * PromoRouterImpl needs both. Most promo targets go by RouteScreen through GlobalRouting,
     * while the bold target opens my profile straight on the Router.
     */
    @Provides
    fun providePromoRouter(globalRouting: GlobalRouting, router: Router): PromoRouter =
        PromoRouterImpl(globalRouting, router)

    /**
     * The auth source gets only the user preferences part of CoreAppPreferencesApi, taken when
     * this binding is built.
     */
    @Provides
    fun provideAuthDataSource(
        memberApiService: MemberApiService,
        coreAppPreferencesApi: CoreAppPreferencesApi,
        globalNewsDataSource: GlobalNewsDataSource,
    ): AuthDataSource = AuthDataSourceImpl(
        memberApiService,
        coreAppPreferencesApi.getUserAppPreferencesDataSource(),
        globalNewsDataSource,
    )

    /**
     * Keeps the ad configuration it loaded, so it is made once for the app (see the component).
     */
    @Provides
    fun provideAdvertisingRepository(
        context: Context,
        adApiService: AdApiService,
        applicationCoroutineScope: ApplicationCoroutineScope,
        dispatchersProvider: DispatchersProvider,
    ): AdvertisingRepository = AdvertisingRepositoryImpl(
        context,
        adApiService,
        applicationCoroutineScope,
        dispatchersProvider,
    )

    @Provides
    fun providePermissionsDataStore(context: Context): PermissionsDataStore =
        PermissionsDataStoreImpl(context)

    /**
     * The search filter source is taken from the search criteria feature's API rather than built
     * here.
     */
    @Provides
    fun provideSearchFilterDataSource(
        searchCriteriaFeatureApi: SearchCriteriaFeatureApi
    ): SearchFilterDataSource = searchCriteriaFeatureApi.dataSource

    /**
     * Most members return the injected object as it is. myProfileDataSource and the two preference
     * sources are read from their feature APIs on each call, so they return whatever those APIs
     * give at that time.
     */
    @Provides
    fun provideMainDependencies(
        dispatchersProvider: DispatchersProvider,
        globalRouting: GlobalRouting,
        router: Router,
        navigatorHolder: NavigatorHolder,
        myProfileFeatureApi: MyProfileFeatureApi,
        authDataSource: AuthDataSource,
        advertisingRepository: AdvertisingRepository,
        popupStarter: PopupStarter,
        promoRouter: PromoRouter,
        newEventsCounterDataStore: NewEventsCounterDataStore,
        searchFilterDataSource: SearchFilterDataSource,
        pushNotificationChannelsDataStore: PushNotificationChannelsDataStore,
        permissionsDataStore: PermissionsDataStore,
        globalNewsDataSource: GlobalNewsDataSource,
        coreAppPreferencesApi: CoreAppPreferencesApi,
        memberApiService: MemberApiService,
    ): MainDependencies = object : MainDependencies {
        override fun dispatchersProvider(): DispatchersProvider = dispatchersProvider
        override fun globalRouting(): GlobalRouting = globalRouting
        override fun router(): Router = router
        override fun navigatorHolder(): NavigatorHolder = navigatorHolder
        override fun myProfileDataSource(): MyProfileDataSource = myProfileFeatureApi.myProfileDataSource
        override fun authDataSource(): AuthDataSource = authDataSource
        override fun advertisingRepository(): AdvertisingRepository = advertisingRepository
        override fun popupStarter(): PopupStarter = popupStarter
        override fun promoRouter(): PromoRouter = promoRouter
        override fun newEventsCounterDataStore(): NewEventsCounterDataStore = newEventsCounterDataStore
        override fun searchFilterDataSource(): SearchFilterDataSource = searchFilterDataSource
        override fun pushNotificationChannelsDataStore(): PushNotificationChannelsDataStore =
            pushNotificationChannelsDataStore
        override fun permissionsDataStore(): PermissionsDataStore = permissionsDataStore
        override fun globalNewsDataSource(): GlobalNewsDataSource = globalNewsDataSource
        // The user preferences come from the same getter the auth source uses above. The
        // persistent ones come from a separate getter on the same API.
        override fun userAppPreferencesDataSource(): UserAppPreferencesDataSource =
            coreAppPreferencesApi.getUserAppPreferencesDataSource()
        override fun persistentAppPreferencesDataSource(): PersistentAppPreferencesDataSource =
            coreAppPreferencesApi.getPersistentAppPreferencesDataSource()
        override fun memberApiService(): MemberApiService = memberApiService
    }

    /**
     * AppActivity finds its dependencies in the application by MainDependencies.
     */
    @Provides
    fun provideBaseDependencies(mainDependencies: MainDependencies): BaseDependencies =
        mainDependencies
}
