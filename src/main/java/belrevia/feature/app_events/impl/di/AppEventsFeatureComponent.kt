/*
 * Application-wide Dagger component for app events. It is created lazily on first use and then
 * shared, so every caller of getOrCreate receives the same instance.
 */
package belrevia.feature.app_events.impl.di

import belrevia.feature.app_events.api.AppEventsFeatureApi

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component
abstract class AppEventsFeatureComponent : AppEventsFeatureApi {
    companion object {

        @Volatile
        private var instance: AppEventsFeatureComponent? = null

        /**
         * Double-checked locking: the volatile field avoids locking after creation, and the
         * re-check inside the lock stops racing threads from building two components.
         */
        fun getOrCreate(): AppEventsFeatureComponent {
            if (instance == null) {
                synchronized(AppEventsFeatureComponent::class.java) {
                    if (instance == null) {
                        instance = DaggerAppEventsFeatureComponent.builder().build()
                    }
                }
            }
            return instance!!
        }
    }
}
