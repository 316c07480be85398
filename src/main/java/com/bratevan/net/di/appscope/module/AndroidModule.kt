/*
 * Builds the Android-facing part of the Dagger graph from the one ContextHolder passed to the
 * constructor. The context, resources and string providers come from that holder, and the context
 * in turn feeds the network stack and the feature dependencies. Each feature API is made in two
 * steps: one provider wraps graph objects in an anonymous dependencies object, and the next passes
 * it to the feature's component holder with init and then returns get. Only the Cicerone, the
 * LocalCiceroneHolder and the CoreNetworkApi are @AppScope. Every other provider is unscoped, so
 * Dagger runs it again, init call included, for each injection.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context
import android.content.res.Resources

import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import com.bratevan.net.ContextHolder
import com.bratevan.net.data.main.profile.ProfileStringResourcesProvider
import com.bratevan.net.data.main.profile.ProfileStringResourcesProviderImpl
import com.bratevan.net.data.units.UnitsStringDataSource
import com.bratevan.net.data.units.UnitsStringDataSourceImpl
import com.bratevan.net.presentation.routing.LocalCiceroneHolder
import com.bratevan.net.data.pushnotifications.PushNotificationChannelsDataStore
import com.bratevan.net.data.pushnotifications.PushNotificationChannelsDataStoreImpl
import com.bratevan.net.di.appscope.scope.AppScope

import belrevia.core.app_preferences.api.CoreAppPreferencesApi
import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource
import belrevia.core.app_preferences.impl.di.AppPreferencesComponentHolder
import belrevia.core.app_preferences.impl.di.AppPreferencesDependencies
import belrevia.core.app_variants.api.AppVariantsFeatureApi
import belrevia.core.app_variants.api.domain.BuildConfigDataSource
import belrevia.core.device_info.api.CoreDeviceInfoApi
import belrevia.core.device_info.impl.di.DeviceInfoCoreComponentHolder
import belrevia.core.device_info.impl.di.DeviceInfoCoreDependencies
import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.network.api.MyProfileApiService
import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2
import belrevia.core.network.impl.CoreNetworkApiImpl
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.InteropLegacyApplication
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.impl.di.AppEventsFeatureComponent
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import belrevia.feature.my_profile_impl.data.di.MyProfileFeatureComponentHolder
import belrevia.feature.my_profile_impl.data.di.MyProfileFeatureDependencies
import belrevia.feature.popups.api.PopupsFeatureApi
import belrevia.feature.popups.api.domain.PopupDataStore
import belrevia.feature.push_notifications.api.PushNotificationsFeatureApi
import belrevia.feature.push_notifications.impl.di.PushNotificationsFeatureComponentHolder
import belrevia.feature.push_notifications.impl.di.PushNotificationsFeatureDependencies
import belrevia.feature.search_criteria.api.SearchCriteriaDataSource
import belrevia.feature.search_criteria.api.SearchCriteriaFeatureApi

import dagger.Module
import dagger.Provides
import belrevia.feature.sms_retrieved.api.SmsRetrievedFeatureApi
import belrevia.feature.sms_retrieved.impl.di.SmsRetrievedFeatureComponentHolder
import belrevia.feature.sms_retrieved.impl.di.SmsRetrievedFeatureDependencies

/**
 * The Android side of the app graph: the application context and its resources, the app's
 * single Cicerone, the network stack and the core features that need nothing but a context.
 */
@Module
class AndroidModule(private val contextHolder: ContextHolder) {

    /**
     * The ContextHolder parameters of the providers below are resolved through this method, so all
     * of them share the constructor's holder.
     */
    @Provides
    fun provideContextHolder(): ContextHolder = contextHolder

    /**
     * Reads the holder's context on each request. The core network, preferences, device info, push
     * and SMS dependencies all take their Context from here.
     */
    @Provides
    fun provideContext(): Context = contextHolder.context

    /** Units (height, weight, distance) as the profile screens write them. */
    @Provides
    fun provideUnitsStringDataSource(contextHolder: ContextHolder): UnitsStringDataSource =
        UnitsStringDataSourceImpl(contextHolder)

    /**
     * Unscoped, so each injection wraps the shared holder in a new
     * ProfileStringResourcesProviderImpl.
     */
    @Provides
    fun provideProfileStringResourcesProvider(contextHolder: ContextHolder): ProfileStringResourcesProvider =
        ProfileStringResourcesProviderImpl(contextHolder)

    /**
     * Asks the holder on every request rather than keeping a Resources reference in the module.
     */
    @Provides
    fun provideResources(contextHolder: ContextHolder): Resources = contextHolder.getResources()

    /**
     * The one Cicerone of the app: AppActivity attaches its navigator to this holder, and every
     * screen navigates through this router.
     */
    @AppScope
    @Provides
    fun provideCicerone(): Cicerone<Router> = Cicerone.create()

    /**
     * The Cicerones of the container screens that navigate among screens of their own.
     */
    @AppScope
    @Provides
    fun provideLocalCiceroneHolder(): LocalCiceroneHolder = LocalCiceroneHolder()

    /**
     * Comes from the app-scoped Cicerone, so every injected Router is paired with the
     * NavigatorHolder below, and its commands reach whatever navigator is attached there.
     */
    @Provides
    fun provideRouter(cicerone: Cicerone<Router>): Router = cicerone.router

    @Provides
    fun provideNavigatorHolder(cicerone: Cicerone<Router>): NavigatorHolder =
        cicerone.getNavigatorHolder()

    /**
     * The application itself gives the network stack the member's token, language and install id.
     */
    @AppScope
    @Provides
    fun provideCoreNetworkApi(
        context: Context,
        buildConfigDataSource: BuildConfigDataSource,
    ): CoreNetworkApi = CoreNetworkApiImpl(
        context,
        contextHolder.context as InteropLegacyApplication,
        buildConfigDataSource,
    )

    /**
     * provideCoreNetworkApi gets its BuildConfigDataSource through this method, while the
     * preferences dependencies read the same property from the feature API directly.
     */
    @Provides
    fun provideBuildConfigDataSource(
        appVariantsFeatureApi: AppVariantsFeatureApi
    ): BuildConfigDataSource = appVariantsFeatureApi.buildConfigDataSource

    /**
     * Unlike the other feature APIs here, this one is built from no dependencies object and with
     * no init call. The profile and SMS dependencies take their GlobalNewsDataSource from it.
     */
    @Provides
    fun provideAppEventsFeatureApi(): AppEventsFeatureApi = AppEventsFeatureComponent.getOrCreate()

    /**
     * Both properties are evaluated once, when the object is created, so they keep the values the
     * graph gave for this injection.
     */
    @Provides
    fun provideAppPreferencesDependencies(
        context: Context,
        api: AppVariantsFeatureApi
    ): AppPreferencesDependencies = object : AppPreferencesDependencies {
        override val context: Context = context
        override val buildConfigDataSource: BuildConfigDataSource = api.buildConfigDataSource
    }

    /**
     * Unscoped, so init runs again with a fresh dependencies object on every request, always
     * before get returns the component.
     */
    @Provides
    fun provideAppPreferencesApi(dependencies: AppPreferencesDependencies): CoreAppPreferencesApi {
        AppPreferencesComponentHolder.init(dependencies)
        return AppPreferencesComponentHolder.get()
    }

    /**
     * The device-info core needs nothing from the graph beyond the application context.
     */
    @Provides
    fun provideDeviceInfoCoreDependencies(context: Context): DeviceInfoCoreDependencies =
        object : DeviceInfoCoreDependencies {
            override val context: Context = context
        }

    /**
     * Same init-then-get order as the preferences API, repeated on each request.
     */
    @Provides
    fun provideDeviceInfoApi(dependencies: DeviceInfoCoreDependencies): CoreDeviceInfoApi {
        DeviceInfoCoreComponentHolder.init(dependencies)
        return DeviceInfoCoreComponentHolder.get()
    }

    /**
     * Unlike the property-based dependency objects, these getters are functions, so each call
     * reads from the captured APIs at that moment instead of at construction.
     */
    @Provides
    fun provideMyProfileFeatureDependencies(
        contextHolder: ContextHolder,
        appEventsFeatureApi: AppEventsFeatureApi,
        coreAppPreferencesApi: CoreAppPreferencesApi,
        popupsFeatureApi: PopupsFeatureApi,
        coreNetworkApi: CoreNetworkApi,
        searchCriteriaFeatureApi: SearchCriteriaFeatureApi,
        applicationCoroutineScope: ApplicationCoroutineScope,
        dispatchersProvider: DispatchersProvider,
    ): MyProfileFeatureDependencies = object : MyProfileFeatureDependencies {
        // Asks Retrofit for a MyProfileApiService proxy on every call, rather than going through a
        // getter on CoreNetworkApi as the V2 service does.
        override fun getMyProfileApiService(): MyProfileApiService =
            coreNetworkApi.getRetrofit().create(MyProfileApiService::class.java)

        override fun getMemberProfileApiServiceV2(): MemberProfileApiServiceV2 =
            coreNetworkApi.getMemberProfileApiServiceV2()

        override fun getGlobalNewsDataSource(): GlobalNewsDataSource =
            appEventsFeatureApi.globalNewsDataSource

        override fun getDispatchersProvider(): DispatchersProvider = dispatchersProvider

        // Reads the context from the holder on each call. getResources below does the same.
        override fun getContext(): Context = contextHolder.context

        override fun getUserAppPreferencesDataSource(): UserAppPreferencesDataSource =
            coreAppPreferencesApi.getUserAppPreferencesDataSource()

        override fun getApplicationCoroutineScope(): ApplicationCoroutineScope =
            applicationCoroutineScope

        override fun getResources(): Resources = contextHolder.getResources()

        // The search-criteria and popup stores come from feature APIs that are resolved from the
        // graph as parameters; this module does not build them.
        override fun getSearchCriteriaDataSource(): SearchCriteriaDataSource =
            searchCriteriaFeatureApi.dataSource

        override fun getPopupDataStore(): PopupDataStore = popupsFeatureApi.popupDataStore
    }

    /**
     * The dependencies must be handed to the holder before get. Each request to this provider
     * re-runs init with a newly built dependencies object.
     */
    @Provides
    fun provideMyProfileFeatureApi(dependencies: MyProfileFeatureDependencies): MyProfileFeatureApi {
        MyProfileFeatureComponentHolder.init(dependencies)
        return MyProfileFeatureComponentHolder.get()
    }

    /**
     * Like device info, push notifications need only the context.
     */
    @Provides
    fun providePushNotificationsFeatureDependencies(context: Context): PushNotificationsFeatureDependencies =
        object : PushNotificationsFeatureDependencies {
            override val context: Context = context
        }

    /**
     * Init-then-get again. Because the provider is unscoped, every injection of
     * PushNotificationsFeatureApi calls init.
     */
    @Provides
    fun providePushNotificationsFeatureApi(
        dependencies: PushNotificationsFeatureDependencies
    ): PushNotificationsFeatureApi {
        PushNotificationsFeatureComponentHolder.init(dependencies)
        return PushNotificationsFeatureComponentHolder.get()
    }

    /**
     * Unscoped, so each injection gets a new PushNotificationChannelsDataStoreImpl over the shared
     * holder.
     */
    @Provides
    fun providePushNotificationChannelsDataStore(contextHolder: ContextHolder): PushNotificationChannelsDataStore =
        PushNotificationChannelsDataStoreImpl(contextHolder)

    @Provides
    fun provideSmsRetrieverFeatureDependencies(
        context: Context,
        appEventsFeatureApi: AppEventsFeatureApi
    ): SmsRetrievedFeatureDependencies =
        object : SmsRetrievedFeatureDependencies {
            // Evaluated once, when the object is created, from the same app-events API that the
            // profile dependencies use.
            override val globalNewsDataSource: GlobalNewsDataSource = appEventsFeatureApi.globalNewsDataSource
            override val context: Context = context
        }

    /**
     * The holder receives the dependencies before get returns the SMS feature API, and this
     * happens on every request.
     */
    @Provides
    fun provideSmsRetrieverFeatureApi(dependencies: SmsRetrievedFeatureDependencies): SmsRetrievedFeatureApi {
        SmsRetrievedFeatureComponentHolder.init(dependencies)
        return SmsRetrievedFeatureComponentHolder.get()
    }
}
