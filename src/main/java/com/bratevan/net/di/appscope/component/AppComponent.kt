/*
 * Declares the application-wide Dagger graph under AppScope, along with the accessors that code
 * outside Dagger uses to read from it. Each provision method returns the graph's binding for its
 * type; bindings scoped with AppScope yield one instance per component, and the rest are built on
 * each call. AppScopedComponent creates the component, and inject fills the application's injected
 * members.
 */
package com.bratevan.net.di.appscope.component

import android.content.Context

import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import com.bratevan.net.ContextHolder
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.data.chat.unsetmessages.UnsetMessagesDataStore
import com.bratevan.net.data.main.chat.ChatApiService
import com.bratevan.net.data.main.gifts.GiftApiService
import com.bratevan.net.data.main.gifts.GiftDataSource
import com.bratevan.net.data.main.guests.GuestsApiService
import com.bratevan.net.di.appscope.scope.AppScope

import belrevia.core.app_preferences.api.CoreAppPreferencesApi
import belrevia.core.app_variants.api.domain.BuildConfigDataSource
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.like_or_not.api.LikeOrNotFeatureApi
import belrevia.feature.push_notifications.api.PushNotificationsFeatureApi
import belrevia.feature.sms_retrieved.api.SmsRetrievedFeatureApi
import com.bratevan.net.presentation.routing.LocalCiceroneHolder
import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.SchedulersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.core.utils.domain.ImagesCacheRepository
import belrevia.core.utils.routing.AppRouting
import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.advertising.api.domain.PromoRouter
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_settings.api.domain.AppSettingsDataSource
import belrevia.feature.chat_list.api.ChatListFeatureApi
import belrevia.feature.device_info.api.domain.DeviceInfoFeatureApi
import belrevia.feature.location.api.LocationFeatureApi
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import belrevia.feature.search_criteria.api.SearchCriteriaFeatureApi
import belrevia.feature.popups.api.domain.PopupStarter

import dagger.Component

@[AppScope Component]
interface AppComponent {
    fun getChatListFeatureApi(): ChatListFeatureApi
    fun getAdvertisingRepository(): AdvertisingRepository
    fun getGlobalNewsDataSource(): GlobalNewsDataSource
    fun getUnsetMessagesDataStore(): UnsetMessagesDataStore
    /**
     * Router and NavigatorHolder come from the same graph; under Cicerone, commands sent to the
     * router are held until a navigator is set on the holder, so screens navigate only once their
     * host attaches one.
     */
    fun getRouter(): Router

    /** The navigator holder of the router's Cicerone (the old main host navigates with it too). */
    fun getNavigatorHolder(): NavigatorHolder
    fun getAppRouting(): AppRouting
    fun getContext(): Context
    fun getPopupStarter(): PopupStarter
    fun getContextHolder(): ContextHolder

    /**
     * CoreNetworkApi is the object that every Retrofit-created service in this graph is built
     * from, through its getRetrofit or getAltRetrofit.
     */
    fun getCoreNetworkApi(): CoreNetworkApi
    fun getBuildConfigDataSource(): BuildConfigDataSource
    /**
     * These service accessors resolve to the unscoped providers in RetrofitAltModule, so each call
     * runs Retrofit's create again rather than returning a shared object.
     */
    fun getChatApiService(): ChatApiService
    fun getGiftApiService(): GiftApiService

    /** Gift prices and sending, for the profile screens. */
    fun provideGiftDataSource(): GiftDataSource
    /**
     * MemberSpendCoinsApiService is created from CoreNetworkApi's alternate Retrofit instance,
     * unlike the chat, gift and guests services beside it.
     */
    fun getMemberSpendCoinsApiService(): MemberSpendCoinsApiService
    fun getGuestsApiService(): GuestsApiService
    fun getPromoRouter(): PromoRouter

    fun getSchedulersProvider(): SchedulersProvider

    /**
     * Read by the app's Koin definitions (AppKoin) and by the feature scopes built on this
     * component.
     */
    fun provideDispatchersProvider(): DispatchersProvider
    fun getApplicationCoroutineScope(): ApplicationCoroutineScope
    fun provideMyProfileFeatureApi(): MyProfileFeatureApi

    /** Whom the member looks for (the search criteria screens). */
    fun searchCriteriaFeatureApi(): SearchCriteriaFeatureApi
    fun getImagesCacheRepository(): ImagesCacheRepository
    fun getDeviceInfoFeatureApi(): DeviceInfoFeatureApi
    fun getLocationFeatureApi(): LocationFeatureApi

    /**
     * Read by the sympathy game's scope (GameOfSympathyComponent).
     */
    fun provideCoreAppPreferencesApi(): CoreAppPreferencesApi
    fun providePushNotificationsFeatureApi(): PushNotificationsFeatureApi

    /** The code entry of the phone verification reads the code from the SMS with it. */
    fun provideSmsRetrievedFeatureApi(): SmsRetrievedFeatureApi
    fun provideAppEventsFeatureApi(): AppEventsFeatureApi
    fun provideLikeOrNotFeatureApi(): LikeOrNotFeatureApi
    fun provideLocalCiceroneHolder(): LocalCiceroneHolder

    /** The member's app settings (the older graph's welcome flow saves them). */
    fun getAppSettingsDataSource(): AppSettingsDataSource

    fun inject(brateVanApplication: BrateVanApplication)

}
