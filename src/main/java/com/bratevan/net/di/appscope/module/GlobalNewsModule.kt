/*
 * Exposes the app events feature's global news data source directly, so consumers can inject it
 * without the whole feature API.
 */
package com.bratevan.net.di.appscope.module

import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

import dagger.Module
import dagger.Provides

@Module
class GlobalNewsModule {
    @Provides
    fun provideGlobalNewsDataSource(
        appEventsFeatureApi: AppEventsFeatureApi
    ): GlobalNewsDataSource {
        return appEventsFeatureApi.globalNewsDataSource
    }
}
