/*
 * Dagger module for the server-driven app config feature.
 * provideServerDrivenAppConfigFeatureDependencies wraps the shared Retrofit instance in an adapter
 * that exposes AppConfigApiService, and provideServerDrivenAppConfigFeatureApi passes that adapter
 * to the component holder before calling get.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context
import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.network.api.app_config.AppConfigApiService
import belrevia.feature.server_driven_app_config.api.ServerDrivenAppConfigFeatureApi
import belrevia.feature.server_driven_app_config.impl.di.ServerDrivenAppConfigFeatureComponentHolder
import belrevia.feature.server_driven_app_config.impl.di.ServerDrivenAppConfigFeatureDependencies
import dagger.Module
import dagger.Provides

@Module
class ServerDrivenAppConfigModule {

    /**
     * init runs before get, and because the provider is unscoped, each request for the API calls
     * init again.
     */
    @Provides
    fun provideServerDrivenAppConfigFeatureApi(
        dependencies: ServerDrivenAppConfigFeatureDependencies
    ): ServerDrivenAppConfigFeatureApi {
        ServerDrivenAppConfigFeatureComponentHolder.init(dependencies)
        return ServerDrivenAppConfigFeatureComponentHolder.get()
    }

    @Provides
    fun provideServerDrivenAppConfigFeatureDependencies(
        context: Context,
        coreNetworkApi: CoreNetworkApi
    ): ServerDrivenAppConfigFeatureDependencies {
        // The context parameter is requested from Dagger but the adapter only uses coreNetworkApi.
        return object : ServerDrivenAppConfigFeatureDependencies {
            /**
             * The getter calls retrofit.create on every access, so each read yields a new
             * AppConfigApiService proxy.
             */
            override val appConfigApiService: AppConfigApiService
                get() = coreNetworkApi.retrofit.create(AppConfigApiService::class.java)
        }
    }
}
