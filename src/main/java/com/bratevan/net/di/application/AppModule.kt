/*
 * Supplies the singletons of the older screens' Dagger graph. Some are built here from the
 * ContextHolder given to the constructor and from each other, e.g. AppLocaleState from
 * UserCommand, the activity lifecycle, preferences and global news. Others are fetched from the
 * application's own component through appGraph(). Most providers are @Singleton and run at most
 * once per AppComponent; PermissionsRepository, SearchCriteriaDataSource and
 * NewEventsCounterMapper are unscoped and provided anew on every injection.
 */
package com.bratevan.net.di.application

import android.content.Context

import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.ContextHolder
import com.bratevan.net.data.application.SystemSettingsDataStore
import com.bratevan.net.data.application.SystemSettingsDataStoreImpl
import com.bratevan.net.data.applocale.AppLocaleState
import com.bratevan.net.data.chat.ChatStringResourcesProvider
import com.bratevan.net.data.chat.ChatStringResourcesProviderImpl
import com.bratevan.net.data.database.AppDatabase
import com.bratevan.net.data.main.profile.ProfileStringResourcesProvider
import com.bratevan.net.data.main.profile.ProfileStringResourcesProviderImpl
import com.bratevan.net.data.myprofile.AboutMyProfileData
import com.bratevan.net.data.myprofile.AboutMyProfileDataImpl
import com.bratevan.net.data.neweventscounter.NewEventsCounterApiService
import com.bratevan.net.data.neweventscounter.NewEventsCounterDataStoreFactory
import com.bratevan.net.data.permissions.PermissionsDataStore
import com.bratevan.net.data.units.UnitsStringDataSource
import com.bratevan.net.data.units.UnitsStringDataSourceImpl
import com.bratevan.net.models.mappers.neweventscounter.NewEventsCounterMapper
import com.bratevan.net.repositories.neweventscounter.NewEventsCounterRepository
import com.bratevan.net.repositories.permissions.PermissionsRepository
import belrevia.feature.search_criteria.api.SearchCriteriaDataSource
import com.bratevan.net.data.myprofile.searchcriteria.myprofile.MyProfileDataStore
import com.bratevan.net.data.myprofile.searchcriteria.myprofile.MyProfileDataStoreImpl
import com.bratevan.net.data.pushnotifications.PushNotificationChannelsDataStore
import com.bratevan.net.data.pushnotifications.PushNotificationChannelsDataStoreImpl
import com.bratevan.net.data.settings.about.AboutAppDataStore
import com.bratevan.net.data.settings.about.AboutAppDataStoreFactory
import com.bratevan.net.data.settings.about.AboutAppStringResourcesProvider
import com.bratevan.net.data.settings.about.AboutAppStringResourcesProviderFactory
import com.bratevan.net.data.settings.developer.restlogging.RestLoggingDataStore
import com.bratevan.net.data.settings.developer.restlogging.RestLoggingDataStoreImpl
import com.bratevan.net.presentation.common.AppSchedulersProvider
import com.bratevan.net.presentation.common.SchedulersProvider
import com.bratevan.net.repositories.application.PrivateApplicationSettingsRepository
import com.bratevan.net.data.advertising.AdApiService
import com.bratevan.net.data.advertising.AdsDataStore
import com.bratevan.net.data.advertising.AdsDataStoreImpl
import com.bratevan.net.data.advertising.AdsFactory
import com.bratevan.net.data.advertising.AdvertisingConfigDataStore
import com.bratevan.net.data.advertising.AdvertisingConfigDataStoreImpl
import com.bratevan.net.models.mappers.advertising.AdvertisingMapper
import com.bratevan.net.repositories.advertising.AdvertisingRepository
import com.bratevan.net.data.advertising.AdsFactoryImpl
import com.bratevan.net.utils.command.AdsCommand
import com.bratevan.net.utils.command.AdsCommand_
import com.bratevan.net.utils.command.UserCommand
import com.bratevan.net.utils.command.UserCommand_
import com.bratevan.net.utils.prefs.PersistentDataPreferences_
import com.bratevan.net.utils.prefs.UserPreferences_

import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.utils.data.hosts.NetworkHostDataStore
import belrevia.core.utils.domain.HostProvider
import belrevia.feature.activity_manager.api.domain.ActivityLifecycleProcessing
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_settings.api.domain.AppSettingsDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.popups.api.domain.PopupStarter

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * The app-wide objects of the older screens. Those the application's own graph already holds
 * (network, router, news, profile, popups, settings) are taken from it, so both generations of
 * screens share one instance of each. The remote-debug and persistent application stores
 * are left out: only the in-app notifications' interactor and the gay-data screen read them, and
 * neither is in the tree.
 */
@Module
class AppModule(private val contextHolder: ContextHolder) {

    /**
     * Precondition: contextHolder.context must be the application object itself, or this cast
     * throws ClassCastException.
     */
    private fun application(): BrateVanApplication = contextHolder.context as BrateVanApplication

    /**
     * Re-evaluated on every call, so the application's component is read when each dependent
     * object is first built, not when this module is created.
     */
    private fun appGraph() = application().getComponentsHolder().getComponent()

    @Provides
    @Singleton
    fun provideContextHolder(): ContextHolder = contextHolder

    @Provides
    @Singleton
    fun provideAppContext(): Context = contextHolder.context

    @Provides
    @Singleton
    fun provideBrateVanApplication(): BrateVanApplication = application()

    /**
     * Both commands come from the generated getInstance_ factories with the application context,
     * not from constructors; the singleton scope keeps Dagger from calling them twice.
     */
    @Provides
    @Singleton
    fun provideUserCommand(context: Context): UserCommand = UserCommand_.getInstance_(context)

    @Provides
    @Singleton
    fun providePersistentDataPreferences(context: Context): PersistentDataPreferences_ =
        PersistentDataPreferences_(context)

    @Provides
    @Singleton
    fun provideUserPreferences(context: Context): UserPreferences_ = UserPreferences_(context)

    /**
     * Returned as the interface; being a singleton, the same provider also goes into
     * AboutAppDataStore below.
     */
    @Provides
    @Singleton
    fun provideAboutAppStringResourcesProvider(
        holder: ContextHolder,
        command: UserCommand
    ): AboutAppStringResourcesProvider = AboutAppStringResourcesProviderFactory(holder, command)

    /**
     * Asking for the about store first builds AppLocaleState and, through it, the activity
     * lifecycle and global news sources.
     */
    @Provides
    @Singleton
    fun provideAboutAppDataStore(
        holder: ContextHolder,
        command: UserCommand,
        preferences: PersistentDataPreferences_,
        stringResourcesProvider: AboutAppStringResourcesProvider,
        localeState: AppLocaleState
    ): AboutAppDataStore =
        AboutAppDataStoreFactory(holder, command, preferences, stringResourcesProvider, localeState)

    /**
     * Walks the application's activity manager feature once; later injections reuse the first
     * result.
     */
    @Provides
    @Singleton
    fun provideActivityLifecycleProcessing(application: BrateVanApplication): ActivityLifecycleProcessing =
        application.getActivityManagerFeatureApi().activityManagerDataSource.activityLifecycleProcessing

    @Provides
    @Singleton
    fun provideGlobalNewsDataSource(application: BrateVanApplication): GlobalNewsDataSource =
        application.getGlobalNewsDataSource()

    /**
     * Constructed here rather than taken from the application graph, so this graph owns its own
     * AppLocaleState; its five inputs are all singletons of this module.
     */
    @Provides
    @Singleton
    fun provideAppLocaleState(
        application: BrateVanApplication,
        userCommand: UserCommand,
        activityLifecycleProcessing: ActivityLifecycleProcessing,
        persistentDataPreferences: PersistentDataPreferences_,
        globalNewsDataSource: GlobalNewsDataSource
    ): AppLocaleState = AppLocaleState(
        application,
        userCommand,
        activityLifecycleProcessing,
        persistentDataPreferences,
        globalNewsDataSource
    )

    /**
     * The application graph's router; it pairs with the NavigatorHolder below, which comes from
     * the same place.
     */
    @Provides
    @Singleton
    fun provideRouter(): Router = appGraph().getRouter()

    /**
     * The old main host navigates with the router's own Cicerone, so both hosts move one stack.
     */
    @Provides
    @Singleton
    fun provideNavigatorHolder(): NavigatorHolder = appGraph().getNavigatorHolder()

    @Provides
    @Singleton
    fun provideAdsCommand(context: Context): AdsCommand = AdsCommand_.getInstance_(context)

    @Provides
    @Singleton
    fun provideAdsFactory(context: Context, adsCommand: AdsCommand): AdsFactory = AdsFactoryImpl(context, adsCommand)

    /**
     * No inputs; one instance per graph, the one AdvertisingRepository receives.
     */
    @Provides
    @Singleton
    fun provideAdsDataStore(): AdsDataStore = AdsDataStoreImpl()

    @Provides
    @Singleton
    fun provideAdvertisingConfigDataStore(userPreferences: UserPreferences_): AdvertisingConfigDataStore =
        AdvertisingConfigDataStoreImpl(userPreferences)

    /** The old screens' ads: the server's ad config and the banners made for it. */
    @Provides
    @Singleton
    fun provideAdvertisingRepository(
        advertisingConfigDataStore: AdvertisingConfigDataStore,
        adApiService: AdApiService,
        advertisingMapper: AdvertisingMapper,
        adsFactory: AdsFactory,
        adsDataStore: AdsDataStore
    ): AdvertisingRepository =
        AdvertisingRepository(advertisingConfigDataStore, adApiService, advertisingMapper, adsFactory, adsDataStore)

    /**
     * Taken from the application graph on first injection and then reused here.
     */
    @Provides
    @Singleton
    fun provideCoreNetworkApi(): CoreNetworkApi = appGraph().getCoreNetworkApi()

    @Provides
    @Singleton
    fun provideSystemSettingsDataStore(context: Context): SystemSettingsDataStore =
        SystemSettingsDataStoreImpl(context)

    /**
     * A singleton for Dagger injections; the settings repository below gets a separate instance.
     */
    @Provides
    @Singleton
    fun provideSchedulersProvider(): SchedulersProvider = AppSchedulersProvider()

    @Provides
    @Singleton
    fun providePrivateApplicationSettingsRepository(
        systemSettingsDataStore: SystemSettingsDataStore
    ): PrivateApplicationSettingsRepository =
        PrivateApplicationSettingsRepository(systemSettingsDataStore, provideSchedulersProvider())

    @Provides
    @Singleton
    fun provideMyProfileDataStore(userCommand: UserCommand): MyProfileDataStore =
        MyProfileDataStoreImpl(userCommand)

    /**
     * Read through provideMyProfileFeatureApi() on first injection only; the singleton scope
     * caches the data source.
     */
    @Provides
    @Singleton
    fun provideMyProfileDataSource(): MyProfileDataSource =
        appGraph().provideMyProfileFeatureApi().myProfileDataSource

    @Provides
    @Singleton
    fun provideAppDatabase(): AppDatabase = AppDatabase.getInstance(contextHolder.context)

    /**
     * Declared as HostProvider, so every request for HostProvider in this graph gets this
     * NetworkHostDataStore.
     */
    @Provides
    @Singleton
    fun provideNetworkHostDataStore(): HostProvider = NetworkHostDataStore(contextHolder.context)

    /**
     * ContextHolder rather than a bare Context; both come from this module's constructor argument.
     */
    @Provides
    @Singleton
    fun provideChatStringResourcesProvider(holder: ContextHolder): ChatStringResourcesProvider =
        ChatStringResourcesProviderImpl(holder)

    @Provides
    @Singleton
    fun providePushNotificationChannelsDataStore(holder: ContextHolder): PushNotificationChannelsDataStore =
        PushNotificationChannelsDataStoreImpl(holder)

    /**
     * Both DAOs come from the one singleton AppDatabase.
     */
    @Provides
    @Singleton
    fun provideRestLoggingDataStore(appDatabase: AppDatabase): RestLoggingDataStore =
        RestLoggingDataStoreImpl(appDatabase.justRestRequestsDao(), appDatabase.lpRestRequestsDao())

    /**
     * The application graph's settings source, fetched once.
     */
    @Provides
    @Singleton
    fun provideAppSettingsDataSource(): AppSettingsDataSource = appGraph().getAppSettingsDataSource()

    @Provides
    @Singleton
    fun provideAboutMyProfileData(userCommand: UserCommand): AboutMyProfileData = AboutMyProfileDataImpl(userCommand)

    @Provides
    @Singleton
    fun provideUnitsStringDataSource(holder: ContextHolder): UnitsStringDataSource = UnitsStringDataSourceImpl(holder)

    @Provides
    @Singleton
    fun provideProfileStringResourcesProvider(holder: ContextHolder): ProfileStringResourcesProvider =
        ProfileStringResourcesProviderImpl(holder)

    /**
     * Unscoped: each injection builds a new repository around the injected PermissionsDataStore.
     */
    @Provides
    fun providePermissionsRepository(permissionsDataStore: PermissionsDataStore): PermissionsRepository =
        PermissionsRepository(permissionsDataStore)

    /** Whom the member looks for: the application's search criteria feature. */
    @Provides
    fun provideSearchCriteriaDataSource(): SearchCriteriaDataSource = appGraph().searchCriteriaFeatureApi().dataSource

    /**
     * Built once with the application context and shared with the repository below.
     */
    @Provides
    @Singleton
    fun provideNewEventsCounterDataStoreFactory(context: Context): NewEventsCounterDataStoreFactory =
        NewEventsCounterDataStoreFactory(context)

    /**
     * Unscoped: a new mapper per injection, though the singleton repository below asks for it only
     * once.
     */
    @Provides
    fun provideNewEventsCounterMapper(): NewEventsCounterMapper = NewEventsCounterMapper()

    /**
     * Its factory is a singleton built from the application context; the repository keeps the
     * single mapper it was built with.
     */
    @Provides
    @Singleton
    fun provideNewEventsCounterRepository(
        newEventsCounterDataStoreFactory: NewEventsCounterDataStoreFactory,
        newEventsCounterApiService: NewEventsCounterApiService,
        newEventsCounterMapper: NewEventsCounterMapper
    ): NewEventsCounterRepository =
        NewEventsCounterRepository(newEventsCounterDataStoreFactory, newEventsCounterApiService, newEventsCounterMapper)

    /**
     * Any PopupStarter injected in this graph, not only the trial tariff popup's, is the
     * application graph's.
     */
    @Provides
    @Singleton
    fun provideTrialTariffPopupStarter(): PopupStarter = appGraph().getPopupStarter()

    // innernotif: the in-app notifications' interactor logs its mapping errors through it
    @Provides
    @Singleton
    fun provideRemoteDebugDataSource(apiService: com.bratevan.net.data.common.remotedebug.RemoteDebugApiService): com.bratevan.net.data.common.remotedebug.RemoteDebugDataSource =
        com.bratevan.net.data.common.remotedebug.RemoteDebugDataSourceImpl(apiService)
}
