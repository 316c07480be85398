/*
 * Binds the app's REST service interfaces into Dagger. Most providers turn an interface into an
 * implementation with Retrofit's create, taking the Retrofit instance from the injected
 * CoreNetworkApi. Some use getRetrofit and others use getAltRetrofit, so moving a service between
 * the two changes which instance serves its calls. Two services are instead pulled from Koin's
 * global context, and the REST logging store is assembled from two AppDatabase DAOs. No provider
 * has a scope annotation, so Dagger calls the method afresh for each injection; the module holds
 * no state, so AppScopedComponent just passes in a new instance.
 */
package com.bratevan.net.di.application.retrofit

import com.bratevan.net.data.common.remotedebug.RemoteDebugApiService
import com.bratevan.net.data.database.AppDatabase
import com.bratevan.net.data.deviceinfo.DeviceInfoApiService
import com.bratevan.net.data.main.chat.ChatApiService
import com.bratevan.net.data.main.gifts.GiftApiService
import com.bratevan.net.data.main.guests.GuestsApiService
import com.bratevan.net.data.myprofile.confirmsocialnetwork.ConfirmSocialNetworkApiService
import com.bratevan.net.data.myprofile.editprofile.EditProfileApiService
import com.bratevan.net.data.myprofile.searchcriteria.SearchCriteriaApiService
import com.bratevan.net.data.pushnotifications.PushNotificationsApiService
import com.bratevan.net.data.settings.developer.restlogging.RestLoggingDataStore
import com.bratevan.net.data.settings.developer.restlogging.RestLoggingDataStoreImpl

import belrevia.core.network.api.AdApiService
import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.network.api.SettingsApiService
import belrevia.core.network.api.geo.GeoApiService
import belrevia.core.network.api.gifts.GiftsApiService
import belrevia.core.network.api.like_or_not.LikeOrNotApiService
import belrevia.core.network.api.liked_list.LikesApiService
import belrevia.core.network.api.member.MemberApiService
import belrevia.core.network.api.member_payments.PaymentsApiService
import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService
import belrevia.core.network.api.phone_number.PhoneNumberConfirmApiService
import belrevia.core.network.api.phone_number.PhoneVerifyApiService
import belrevia.core.network.api.PopupsApiService
import belrevia.core.network.api.upload_photos.MemberPhotosApiService
import belrevia.core.utils.rest.models.inapp_billing.MemberPaymentsApiService

import dagger.Module
import dagger.Provides

import org.koin.core.context.GlobalContext

@Module
class RetrofitAltModule {
    /**
     * Each create call yields a new proxy of the interface, backed by that Retrofit instance; with
     * no scope here, every injection site gets its own proxy.
     */
    @Provides
    fun provideAdApiService(
        coreNetworkApi: CoreNetworkApi,
    ): AdApiService =
        coreNetworkApi.getRetrofit().create(AdApiService::class.java)

    @Provides
    fun provideDeviceInfoApiService(api: CoreNetworkApi): DeviceInfoApiService =
        api.getRetrofit().create(DeviceInfoApiService::class.java)

    // Resolved from the Koin root scope instead of the Dagger graph
    @Provides
    fun provideSettingsApiService(): SettingsApiService {
        // GlobalContext.get throws if Koin has not been started, and the typed get throws if there
        // is no SettingsApiService definition, so this binding must not be requested before Koin
        // is set up.
        return GlobalContext.get().get<SettingsApiService>()
    }

    @Provides
    fun provideConfirmSocialNetworkApiService(
        coreNetworkApi: CoreNetworkApi,
    ): ConfirmSocialNetworkApiService =
        coreNetworkApi.getRetrofit().create(ConfirmSocialNetworkApiService::class.java)

    @Provides
    fun provideEditProfileApiService(
        coreNetworkApi: CoreNetworkApi,
    ): EditProfileApiService =
        coreNetworkApi.getRetrofit().create(EditProfileApiService::class.java)

    /**
     * Geo calls go through getAltRetrofit, unlike the edit-profile and social-network services
     * above, which use getRetrofit.
     */
    @Provides
    fun provideGeoApiService(
        coreNetworkApi: CoreNetworkApi,
    ): GeoApiService =
        coreNetworkApi.getAltRetrofit().create(GeoApiService::class.java)

    @Provides
    fun provideGiftApiService(
        coreNetworkApi: CoreNetworkApi,
    ): GiftApiService =
        coreNetworkApi.getRetrofit().create(GiftApiService::class.java)

    /**
     * GiftsApiService from the core network package uses the alternate instance, while
     * GiftApiService above, the app's own gifts interface, uses the main one; the two similar
     * names are distinct types.
     */
    @Provides
    fun provideGiftsApiService(
        coreNetworkApi: CoreNetworkApi,
    ): GiftsApiService =
        coreNetworkApi.getAltRetrofit().create(GiftsApiService::class.java)

    @Provides
    fun provideGuestsApiService(
        coreNetworkApi: CoreNetworkApi,
    ): GuestsApiService =
        coreNetworkApi.getRetrofit().create(GuestsApiService::class.java)

    @Provides
    fun provideLikeOrNotApiService(
        coreNetworkApi: CoreNetworkApi,
    ): LikeOrNotApiService =
        coreNetworkApi.getAltRetrofit().create(LikeOrNotApiService::class.java)

    @Provides
    fun provideLikesApiService(
        coreNetworkApi: CoreNetworkApi,
    ): LikesApiService =
        coreNetworkApi.getRetrofit().create(LikesApiService::class.java)

    // Resolved from the Koin root scope instead of the Dagger graph
    @Provides
    fun provideMemberApiService(): MemberApiService {
        // Same precondition as the settings service: Koin must be started with a MemberApiService
        // definition, or this throws when Dagger resolves the binding.
        return GlobalContext.get().get<MemberApiService>()
    }

    @Provides
    fun provideMemberPaymentsApiService(
        coreNetworkApi: CoreNetworkApi,
    ): MemberPaymentsApiService =
        coreNetworkApi.getRetrofit().create(MemberPaymentsApiService::class.java)

    @Provides
    fun provideMemberSpendCoinsApiService(
        coreNetworkApi: CoreNetworkApi,
    ): MemberSpendCoinsApiService =
        coreNetworkApi.getAltRetrofit().create(MemberSpendCoinsApiService::class.java)

    @Provides
    fun provideChatApiService(
        coreNetworkApi: CoreNetworkApi,
    ): ChatApiService =
        coreNetworkApi.getRetrofit().create(ChatApiService::class.java)

    @Provides
    fun providePaymentsApiService(
        coreNetworkApi: CoreNetworkApi,
    ): PaymentsApiService =
        coreNetworkApi.getAltRetrofit().create(PaymentsApiService::class.java)

    /**
     * Phone number confirmation goes through getRetrofit, while PhoneVerifyApiService below goes
     * through getAltRetrofit, so the phone flow spans both Retrofit instances.
     */
    @Provides
    fun providePhoneNumberConfirmApiService(
        coreNetworkApi: CoreNetworkApi,
    ): PhoneNumberConfirmApiService =
        coreNetworkApi.getRetrofit().create(PhoneNumberConfirmApiService::class.java)

    @Provides
    fun providePhoneVerifyApiService(
        coreNetworkApi: CoreNetworkApi,
    ): PhoneVerifyApiService =
        coreNetworkApi.getAltRetrofit().create(PhoneVerifyApiService::class.java)

    @Provides
    fun provideMemberPhotosApiService(
        coreNetworkApi: CoreNetworkApi,
    ): MemberPhotosApiService =
        coreNetworkApi.getRetrofit().create(MemberPhotosApiService::class.java)

    @Provides
    fun providePopupsApiService(
        coreNetworkApi: CoreNetworkApi,
    ): PopupsApiService =
        coreNetworkApi.getAltRetrofit().create(PopupsApiService::class.java)

    @Provides
    fun providePushNotificationsApiService(
        coreNetworkApi: CoreNetworkApi,
    ): PushNotificationsApiService =
        coreNetworkApi.getRetrofit().create(PushNotificationsApiService::class.java)

    @Provides
    fun provideRemoteDebugApiService(
        coreNetworkApi: CoreNetworkApi,
    ): RemoteDebugApiService =
        coreNetworkApi.getRetrofit().create(RemoteDebugApiService::class.java)

    /**
     * This is the only provider here that does not touch CoreNetworkApi: it hands both request
     * DAOs of AppDatabase to RestLoggingDataStoreImpl, and because it is unscoped, each injection
     * gets a new store instance.
     */
    @Provides
    fun provideRestLoggingDataStore(
        appDatabase: AppDatabase,
    ): RestLoggingDataStore =
        RestLoggingDataStoreImpl(appDatabase.justRestRequestsDao(), appDatabase.lpRestRequestsDao())

    @Provides
    fun provideSearchCriteriaApiService(
        coreNetworkApi: CoreNetworkApi,
    ): SearchCriteriaApiService =
        coreNetworkApi.getRetrofit().create(SearchCriteriaApiService::class.java)
}
