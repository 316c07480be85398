/*
 * Process-wide Dagger component for the debug logger. It is built from
 * DebugLoggerFeatureDependencies and exposes DebugLoggerFeatureApi, and getOrCreate keeps a single
 * instance in a companion field.
 */
package belrevia.feature.debug_logger.impl.di

import belrevia.feature.debug_logger.api.DebugLoggerFeatureApi

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(dependencies = [DebugLoggerFeatureDependencies::class])
internal abstract class DebugLoggerFeatureComponent : DebugLoggerFeatureApi {

    companion object {

        @Volatile
        private var component: DebugLoggerFeatureComponent? = null

        fun getOrCreate(dependencies: DebugLoggerFeatureDependencies): DebugLoggerFeatureComponent {
            // Double-checked locking so the component is built only once
            if (component == null) {
                synchronized(DebugLoggerFeatureComponent::class.java) {
                    if (component == null) {
                        component = DaggerDebugLoggerFeatureComponent.builder()
                            .setDependencies(dependencies)
                            .build()
                    }
                }
            }
            // Later calls return the first instance and ignore the dependencies they pass.
            return component!!
        }

    }

}
