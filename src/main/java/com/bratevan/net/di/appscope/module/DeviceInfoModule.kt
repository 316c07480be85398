/*
 * Wires the device info feature into the app graph. An adapter object gathers the context, two
 * network services from the core network API, the server-driven config data source and the
 * application coroutine scope. The API provider passes that object to the feature's component
 * holder before returning what the holder yields.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context

import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.network.api.member.MemberApiService
import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.device_info.api.domain.DeviceInfoFeatureApi
import belrevia.feature.device_info.impl.di.DeviceInfoFeatureComponentHolder
import belrevia.feature.device_info.impl.di.DeviceInfoFeatureDependencies
import belrevia.feature.server_driven_app_config.api.ServerDrivenAppConfigFeatureApi
import belrevia.feature.server_driven_app_config.api.domain.ServerDrivenAppConfigDataSource

import dagger.Module
import dagger.Provides

@Module
class DeviceInfoModule {
    @Provides
    fun provideDeviceInfoFeatureApi(
        dependencies: DeviceInfoFeatureDependencies
    ): DeviceInfoFeatureApi {
        // The holder is initialised with the dependencies before get is read; since the method is
        // unscoped, Dagger repeats both steps each time it needs the API.
        DeviceInfoFeatureComponentHolder.init(dependencies)
        return DeviceInfoFeatureComponentHolder.get()
    }

    @Provides
    fun provideDeviceInfoFeatureDependencies(
        appContext: Context,

        coreNetworkApi: CoreNetworkApi,

        serverDrivenAppConfigFeatureApi: ServerDrivenAppConfigFeatureApi,

        coroutineScope: ApplicationCoroutineScope,
    ): DeviceInfoFeatureDependencies {
        // Each getter reads through to its source on every access rather than storing a value when
        // the object is built, so later changes in the source APIs show up here.
        return object : DeviceInfoFeatureDependencies {
            override val context: Context
                get() = appContext
            override val memberProfileApiServiceV2: MemberProfileApiServiceV2
                get() = coreNetworkApi.memberProfileApiServiceV2

            override val memberApiService: MemberApiService
                get() = coreNetworkApi.memberApiService
            override val serverDrivenAppConfigDataSource: ServerDrivenAppConfigDataSource
                get() = serverDrivenAppConfigFeatureApi.dataSource
            override val applicationCoroutineScope: ApplicationCoroutineScope
                get() = coroutineScope

        }
    }
}
