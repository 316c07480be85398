/*
 * Builds the device accounts feature for Dagger. One provider wraps the app context and the
 * activity manager's data source into the feature's dependencies. The other gives those
 * dependencies to the feature's component holder and returns the API the holder yields, so the
 * dependencies provider must resolve first.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context

import belrevia.feature.activity_manager.api.ActivityManagerFeatureApi
import belrevia.feature.activity_manager.api.domain.ActivityManagerDataSource
import belrevia.feature.device_accounts.api.DeviceAccountsFeatureApi
import belrevia.feature.device_accounts.impl.di.DeviceAccountsFeatureComponentHolder
import belrevia.feature.device_accounts.impl.di.DeviceAccountsFeatureDependencies

import dagger.Module
import dagger.Provides

@Module
class DeviceAccountsModule {
    @Provides
    fun provideDeviceAccountsFeatureApi(
        dependencies: DeviceAccountsFeatureDependencies
    ): DeviceAccountsFeatureApi {
        // init is given the dependencies before get is read, and both steps run again on every
        // call because this provider has no scope annotation.
        DeviceAccountsFeatureComponentHolder.init(dependencies)
        return DeviceAccountsFeatureComponentHolder.get()
    }

    @Provides
    fun provideDeviceAccountsFeatureDependencies(
        appContext: Context,

        activityManagerFeatureApi: ActivityManagerFeatureApi
    ): DeviceAccountsFeatureDependencies {
        return object : DeviceAccountsFeatureDependencies {
            override val context: Context
                get() = appContext
            override val activityManagerDataSource: ActivityManagerDataSource
                get() = activityManagerFeatureApi.activityManagerDataSource

        }
    }
}
