/*
 * Provides the events logger feature. The app context, the persistent preferences data source and
 * the profile data source are bundled into the feature's dependencies. The API provider passes
 * those dependencies to the component holder before reading the API back.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context

import belrevia.core.app_preferences.api.CoreAppPreferencesApi
import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource
import belrevia.feature.event_logging.api.EventsLoggerFeatureApi
import belrevia.feature.event_logging.impl.di.EventsLoggerFeatureComponentHolder
import belrevia.feature.event_logging.impl.di.EventsLoggerFeatureDependencies
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

import dagger.Module
import dagger.Provides

@Module
class EventsLoggerModule {

    @Provides
    fun provideEventsLoggerFeatureApi(
        dependencies: EventsLoggerFeatureDependencies
    ): EventsLoggerFeatureApi {
        // init receives the dependencies before get is called, and both run on each call because
        // the method carries no scope annotation.
        EventsLoggerFeatureComponentHolder.init(dependencies)
        return EventsLoggerFeatureComponentHolder.get()
    }

    @Provides
    fun provideEventsLoggerFeatureDependencies(
        appContext: Context,

        coreAppPreferencesApi: CoreAppPreferencesApi,
        myProfileFeatureApi: MyProfileFeatureApi,

        ): EventsLoggerFeatureDependencies {
        return object : EventsLoggerFeatureDependencies {
            override val context: Context
                get() = appContext
            /**
             * Unlike the other getters here, the preferences source comes from a method call,
             * which is repeated on every read of this property.
             */
            override val persistentAppPreferencesDataSource: PersistentAppPreferencesDataSource
                get() = coreAppPreferencesApi.getPersistentAppPreferencesDataSource()

            override val myProfileDataSource: MyProfileDataSource
                get() = myProfileFeatureApi.myProfileDataSource

        }
    }
}
