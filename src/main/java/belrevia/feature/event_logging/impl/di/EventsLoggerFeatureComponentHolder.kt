/*
 * Lazily builds and caches one EventsLoggerFeatureComponent. init creates it from
 * EventsLoggerFeatureDependencies, and get returns it, typed as EventsLoggerFeatureApi, through
 * getComponent. Callers must run init before the first get.
 */
package belrevia.feature.event_logging.impl.di

import com.bratevan.module_injector.ComponentHolder

import belrevia.feature.event_logging.api.EventsLoggerFeatureApi

object EventsLoggerFeatureComponentHolder: ComponentHolder<EventsLoggerFeatureApi, EventsLoggerFeatureDependencies> {

    /**
     * Volatile so that the unlocked null check in init sees an assignment made under the lock.
     */
    @Volatile
    private var component: EventsLoggerFeatureComponent? = null

    override fun get(): EventsLoggerFeatureApi {
        return getComponent()
    }

    fun getComponent(): EventsLoggerFeatureComponent {
        // NullPointerException if init has not run.
        return component!!
    }

    // Double-checked locking so the component is built only once
    override fun init(dependencies: EventsLoggerFeatureDependencies) {
        if (component == null) {
            synchronized(EventsLoggerFeatureComponentHolder::class.java) {
                if (component == null) {
                    component = EventsLoggerFeatureComponent.create(
                        dependencies
                    )
                }
            }
        }
    }
}
