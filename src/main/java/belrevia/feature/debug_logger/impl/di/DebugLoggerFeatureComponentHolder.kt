/*
 * Entry point other modules use to reach the debug logger. init must run before get, because get
 * throws NullPointerException while the component is unset.
 */
package belrevia.feature.debug_logger.impl.di

import com.bratevan.module_injector.ComponentHolder

import belrevia.feature.debug_logger.api.DebugLoggerFeatureApi

object DebugLoggerFeatureComponentHolder :
    ComponentHolder<DebugLoggerFeatureApi, DebugLoggerFeatureDependencies> {

    @Volatile
    private var component: DebugLoggerFeatureComponent? = null

    override fun get(): DebugLoggerFeatureApi {
        return component!!
    }

    /**
     * Repeat calls do nothing. The stored component comes from getOrCreate, so it is the
     * companion's instance.
     */
    override fun init(dependencies: DebugLoggerFeatureDependencies) {
        if (component == null) {
            synchronized(DebugLoggerFeatureComponentHolder::class.java) {
                if (component == null) {
                    component = DebugLoggerFeatureComponent.getOrCreate(dependencies)
                }
            }
        }
    }

}
