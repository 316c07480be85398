package com.bratevan.net.di.appscope.module

import android.app.Activity
import android.content.Context
import com.bratevan.net.impl.presentation.AppActivity
import belrevia.core.app_preferences.api.CoreAppPreferencesApi
import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource
import belrevia.feature.activity_manager.api.ActivityManagerFeatureApi
import belrevia.feature.activity_manager.impl.di.ActivityManagerFeatureComponentHolder
import belrevia.feature.activity_manager.impl.di.ActivityManagerFeatureDependencies
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.quarantine.impl.presentation.QuarantineActivity
import dagger.Module
import dagger.Provides

@Module
class ActivityManagerModule {

    @Provides
    fun provideActivityManagerFeatureDependencies(
        context: Context,
        coreAppPreferencesApi: CoreAppPreferencesApi,
        appEventsFeatureApi: AppEventsFeatureApi
    ): ActivityManagerFeatureDependencies {
        // Each call builds a new adapter that forwards to the injected Context and the preferences
        // and events feature APIs.
        return object : ActivityManagerFeatureDependencies {

            override val context: Context
                get() = context

            override val workerClass: Class<out Activity>
                get() = AppActivity::class.java

            /**
             * AppActivity is handed over as the worker class and QuarantineActivity as the
             * launcher class.
             */
            override val launcherClass: Class<out Activity>
                get() = QuarantineActivity::class.java

            override val persistentAppPreferencesDataSource: PersistentAppPreferencesDataSource
                get() = coreAppPreferencesApi.persistentAppPreferencesDataSource

            override val globalNewsDataSource: GlobalNewsDataSource
                get() = appEventsFeatureApi.globalNewsDataSource

        }
    }

    /**
     * The method has no scope annotation, so Dagger runs it, and initialize, on every injection.
     */
    @Provides
    fun provideActivityManagerFeatureApi(
        dependencies: ActivityManagerFeatureDependencies
    ): ActivityManagerFeatureApi {
        // initialize runs before get() so the returned API comes from the holder after it has
        // received these dependencies.
        ActivityManagerFeatureComponentHolder.init(dependencies)

        return ActivityManagerFeatureComponentHolder.get()
    }

}
