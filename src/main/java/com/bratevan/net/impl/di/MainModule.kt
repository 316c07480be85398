/*
 * Builds the main host's AppStore and the version check it uses, drawing most inputs from
 * MainDependencies and a few from the Koin root scope. provideCheckVersionDataSource feeds
 * provideAppStore through the graph. Both are scoped to the component, so one component yields one
 * store wired to one CheckVersionDataSource. The module keeps no state of its own.
 */
package com.bratevan.net.impl.di

import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.bratevan.net.api.domain.AppStore
import com.bratevan.net.api.domain.AppStoreFactory
import com.bratevan.net.api.domain.CheckVersionDataSource
import com.bratevan.net.data.permissions.PermissionsDataStore
import com.bratevan.net.data.pushnotifications.PushNotificationChannelsDataStore
import com.bratevan.net.impl.data.CheckVersionDataSourceImpl
import com.bratevan.net.impl.data.MemberDataSourceImpl
import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource
import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource
import belrevia.core.network.api.member.MemberApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.advertising.api.domain.PromoRouter
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.auth.impl.domain.AuthDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.new_events_counter.api.domain.NewEventsCounterDataStore
import belrevia.feature.popups.api.domain.PopupStarter
import belrevia.feature.search_criteria.api.SearchFilterDataSource
import dagger.Module
import dagger.Provides
import org.koin.core.context.GlobalContext

/**
 * A new MainModule is passed in when the component is built; since it has no fields, any instance
 * behaves the same.
 */
@Module
class MainModule {

    /**
     * The store's image cache, device info, location and Member service are taken from the Koin
     * root scope, like RetrofitAltModule's Member service: Koin must be started before the store
     * is built.
     */
    @PerFeature
    @Provides
    fun provideAppStore(
        myProfileDataSource: MyProfileDataSource,
        authDataSource: AuthDataSource,
        advertisingRepository: AdvertisingRepository,
        popupStarter: PopupStarter,
        promoRouter: PromoRouter,
        newEventsCounterDataStore: NewEventsCounterDataStore,
        searchFilterDataSource: SearchFilterDataSource,
        checkVersionDataSource: CheckVersionDataSource,
        dispatchersProvider: DispatchersProvider,
        pushNotificationChannelsDataStore: PushNotificationChannelsDataStore,
        permissionsDataStore: PermissionsDataStore,
        globalNewsDataSource: GlobalNewsDataSource,
        userAppPreferencesDataSource: UserAppPreferencesDataSource,
        persistentAppPreferencesDataSource: PersistentAppPreferencesDataSource,
    ): AppStore {
        // GlobalContext.get() throws if no Koin application has been started. Each koin.get()
        // below resolves by the declared parameter type, so a missing Koin definition surfaces
        // here, when the component first asks for the store.
        val koin = GlobalContext.get()
        // A fresh DefaultStoreFactory is made on each call, and the PerFeature scope keeps that to
        // once per component. create() returns the store itself, so what the component caches is
        // the built AppStore, not the factory.
        return AppStoreFactory(
            storeFactory = DefaultStoreFactory(),
            imagesCacheRepository = koin.get(),
            appPreferencesDataSource = persistentAppPreferencesDataSource,
            userPreferencesDataSource = userAppPreferencesDataSource,
            myProfileDataSource = myProfileDataSource,
            authDataSource = authDataSource,
            promoRouter = promoRouter,
            advertisingRepository = advertisingRepository,
            popupStarter = popupStarter,
            newEventsCounterDataStore = newEventsCounterDataStore,
            searchFilterDataSource = searchFilterDataSource,
            checkVersionDataSource = checkVersionDataSource,
            deviceInfoRepository = koin.get(),
            pushNotificationChannelsDataStore = pushNotificationChannelsDataStore,
            permissionsDataStore = permissionsDataStore,
            globalNewsDataSource = globalNewsDataSource,
            locationDataSource = koin.get(),
            memberDataSource = MemberDataSourceImpl(koin.get<MemberApiService>()),
            dispatchersProvider = dispatchersProvider,
        ).create()
    }

    /**
     * Scoped like the store, so the CheckVersionDataSource passed into provideAppStore is built
     * once per component, from the MemberApiService that MainDependencies supplies.
     */
    @PerFeature
    @Provides
    fun provideCheckVersionDataSource(memberApiService: MemberApiService): CheckVersionDataSource =
        CheckVersionDataSourceImpl(memberApiService)
}
