/*
 * Dagger module that wires the debug logger feature. It supplies a member API service built from
 * the core network API's memberRetrofit instance, then initialises the feature's component holder
 * with those dependencies and returns its API.
 */
package com.bratevan.net.di.appscope.module

import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.network.api.member.MemberApiService
import belrevia.feature.debug_logger.api.DebugLoggerFeatureApi
import belrevia.feature.debug_logger.impl.di.DebugLoggerFeatureComponentHolder
import belrevia.feature.debug_logger.impl.di.DebugLoggerFeatureDependencies
import dagger.Module
import dagger.Provides

@Module
class DebugLoggerModule {

    @Provides
    fun provideDebugLoggerFeatureDependencies(
        coreNetworkApi: CoreNetworkApi
    ): DebugLoggerFeatureDependencies {
        return object : DebugLoggerFeatureDependencies {

            override fun getMemberApiService(): MemberApiService {
                // Builds the service from memberRetrofit, not from the retrofit instance that the
                // settings services use.
                return coreNetworkApi.memberRetrofit.create(MemberApiService::class.java)
            }
        }
    }

    @Provides
    fun provideDebugLoggerFeatureApi(
        dependencies: DebugLoggerFeatureDependencies
    ): DebugLoggerFeatureApi {
        DebugLoggerFeatureComponentHolder.init(dependencies)

        return DebugLoggerFeatureComponentHolder.get()
    }
}
