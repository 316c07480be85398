/*
 * Keeps one NewEventsCounterFeatureComponent for the process behind the ComponentHolder interface.
 * init builds it on the first call only and ignores later dependencies, and get or getComponent
 * must come after init.
 */
package belrevia.feature.new_events_counter.impl.di

import com.bratevan.module_injector.ComponentHolder
import belrevia.feature.new_events_counter.api.NewEventsCounterFeatureApi

object NewEventsCounterFeatureComponentHolder :
    ComponentHolder<NewEventsCounterFeatureApi, NewEventsCounterFeatureDependencies> {

    @Volatile
    private var component: NewEventsCounterFeatureComponent? = null

    override fun init(dependencies: NewEventsCounterFeatureDependencies) {
        if (component == null) {
            synchronized(NewEventsCounterFeatureComponentHolder::class.java) {
                // The second check under the lock keeps a thread that waited from replacing a
                // component that is already built.
                if (component == null) {
                    component = NewEventsCounterFeatureComponent.create(dependencies)
                }
            }
        }
    }

    override fun get(): NewEventsCounterFeatureApi = getComponent()

    /**
     * Throws NullPointerException if init has not run.
     */
    fun getComponent(): NewEventsCounterFeatureComponent = component!!
}
