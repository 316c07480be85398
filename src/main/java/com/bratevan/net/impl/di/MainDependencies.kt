/*
 * Declares what the main host's component needs from outside. MainModule.provideAppStore takes
 * most of these as parameters, and MainComponent hands four of them straight back to its callers.
 * Nothing is built here: every function only names a type that the parent graph must supply.
 */
package com.bratevan.net.impl.di

import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import com.bratevan.module_injector.BaseDependencies
import com.bratevan.net.data.permissions.PermissionsDataStore
import com.bratevan.net.data.pushnotifications.PushNotificationChannelsDataStore
import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource
import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource
import belrevia.core.network.api.member.MemberApiService
import belrevia.core.routing.api.domain.GlobalRouting
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.advertising.api.domain.PromoRouter
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.auth.impl.domain.AuthDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.new_events_counter.api.domain.NewEventsCounterDataStore
import belrevia.feature.popups.api.domain.PopupStarter
import belrevia.feature.search_criteria.api.SearchFilterDataSource

/**
 * What the main host takes from the application's graph. DaggerMainComponent reads each of these
 * through its function, so they are functions, not properties.
 */
interface MainDependencies : BaseDependencies {
    /**
     * MainComponent declares the same four functions, so these pass through the main host's graph
     * unchanged.
     */
    fun dispatchersProvider(): DispatchersProvider
    fun globalRouting(): GlobalRouting
    fun router(): Router
    fun navigatorHolder(): NavigatorHolder

    /**
     * Each type from here to persistentAppPreferencesDataSource is a parameter of
     * MainModule.provideAppStore.
     */
    fun myProfileDataSource(): MyProfileDataSource
    fun authDataSource(): AuthDataSource
    fun advertisingRepository(): AdvertisingRepository
    fun popupStarter(): PopupStarter
    fun promoRouter(): PromoRouter
    fun newEventsCounterDataStore(): NewEventsCounterDataStore
    fun searchFilterDataSource(): SearchFilterDataSource
    fun pushNotificationChannelsDataStore(): PushNotificationChannelsDataStore
    fun permissionsDataStore(): PermissionsDataStore
    fun globalNewsDataSource(): GlobalNewsDataSource
    fun userAppPreferencesDataSource(): UserAppPreferencesDataSource
    fun persistentAppPreferencesDataSource(): PersistentAppPreferencesDataSource
    /**
     * Within MainModule, only provideCheckVersionDataSource uses this one; the store's member data
     * source takes its MemberApiService from Koin instead.
     */
    fun memberApiService(): MemberApiService
}
