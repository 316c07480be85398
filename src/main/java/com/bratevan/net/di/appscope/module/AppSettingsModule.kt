/*
 * Dagger module that wires the app settings feature. Its dependencies object exposes two Retrofit
 * services created from the core network API's retrofit instance, plus the user preferences
 * source, the profile data source and the global news source. The second provider initialises the
 * feature's component holder with that object and then returns the API from the holder, so
 * initialisation always comes before retrieval.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context
import belrevia.core.app_preferences.api.CoreAppPreferencesApi
import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource
import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.network.api.SettingsApiService
import belrevia.core.utils.rest.models.inapp_billing.MemberPaymentsApiService
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_settings.api.AppSettingsFeatureApi
import belrevia.feature.app_settings.impl.di.AppSettingsFeatureComponentHolder
import belrevia.feature.app_settings.impl.di.AppSettingsFeatureDependencies
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import dagger.Module
import dagger.Provides

@Module
class AppSettingsModule {

    @Provides
    fun provideAppSettingsFeatureDependencies(
        context: Context,
        coreNetworkApi: CoreNetworkApi,
        coreAppPreferencesApi: CoreAppPreferencesApi,
        myProfileFeatureApi: MyProfileFeatureApi,
        appEventsFeatureApi: AppEventsFeatureApi
    ): AppSettingsFeatureDependencies {
        return object : AppSettingsFeatureDependencies {
            /**
             * Each call asks Retrofit to create a new service proxy. Both services here share the
             * same retrofit instance, and with it the same base URL and HTTP client.
             */
            override fun getSettingsApiService(): SettingsApiService {
                return coreNetworkApi.retrofit.create(SettingsApiService::class.java)
            }

            override fun getMemberPaymentsApiService(): MemberPaymentsApiService {
                return coreNetworkApi.retrofit.create(MemberPaymentsApiService::class.java)
            }

            /**
             * Hands over the user preferences source, unlike the activity manager module, which
             * passes the persistent one.
             */
            override fun getUserAppPreferencesDataSource(): UserAppPreferencesDataSource {
                return coreAppPreferencesApi.getUserAppPreferencesDataSource()
            }

            override fun getMyProfileDataSource(): MyProfileDataSource {
                return myProfileFeatureApi.myProfileDataSource
            }

            override fun getGlobalNewsDataSource(): GlobalNewsDataSource {
                return appEventsFeatureApi.globalNewsDataSource
            }
        }
    }

    @Provides
    fun provideAppSettingsFeatureApi(
        dependencies: AppSettingsFeatureDependencies
    ): AppSettingsFeatureApi {
        // This provider is unscoped, so every time Dagger runs it, init is repeated before get()
        // returns the feature API.
        AppSettingsFeatureComponentHolder.init(dependencies)

        return AppSettingsFeatureComponentHolder.get()
    }

}
