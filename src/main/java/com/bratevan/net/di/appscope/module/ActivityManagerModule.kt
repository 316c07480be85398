/*
 * Dagger module that wires the activity manager feature into the app graph. The first provider
 * builds a dependencies object that hands over the application context, the two activity classes,
 * and data sources taken from the preferences and app-events APIs. The second provider passes that
 * object to the feature's component holder and returns the API the holder exposes. The holder must
 * be initialised before get() is called, so these two calls keep that order.
 */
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
        return object : ActivityManagerFeatureDependencies {

            override fun getContext(): Context {
                return context
            }

            override fun getWorkerClass(): Class<out Activity> {
                return AppActivity::class.java
            }

            override fun getLauncherClass(): Class<out Activity> {
                return QuarantineActivity::class.java
            }

            override fun getPersistentAppPreferencesDataSource(): PersistentAppPreferencesDataSource {
                return coreAppPreferencesApi.getPersistentAppPreferencesDataSource()
            }

            override fun getGlobalNewsDataSource(): GlobalNewsDataSource {
                return appEventsFeatureApi.globalNewsDataSource
            }

        }
    }

    @Provides
    fun provideActivityManagerFeatureApi(
        dependencies: ActivityManagerFeatureDependencies
    ): ActivityManagerFeatureApi {
        // init must run before get(). Because this provider has no scope, each time Dagger calls
        // it, init runs again with the dependencies it was given.
        ActivityManagerFeatureComponentHolder.init(dependencies)

        return ActivityManagerFeatureComponentHolder.get()
    }

}
