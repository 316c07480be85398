/*
 * Process-wide holder for the app config component: init creates it once, and get or component
 * hand it out afterwards.
 */
package belrevia.feature.server_driven_app_config.impl.di

import com.bratevan.module_injector.ComponentHolder
import belrevia.feature.server_driven_app_config.api.ServerDrivenAppConfigFeatureApi

object ServerDrivenAppConfigFeatureComponentHolder :
    ComponentHolder<ServerDrivenAppConfigFeatureApi, ServerDrivenAppConfigFeatureDependencies> {

    @Volatile
    private var _component: ServerDrivenAppConfigFeatureComponent? = null

    /**
     * Throws NullPointerException if read before init has run, so init must come first.
     */
    val component: ServerDrivenAppConfigFeatureComponent
        get() = _component!!

    override fun get(): ServerDrivenAppConfigFeatureApi = component

    override fun init(
        dependencies: ServerDrivenAppConfigFeatureDependencies
    ) {
        // Double-checked locking: the volatile field skips the lock once it is set. The second
        // check inside the lock stops two racing callers from both creating a component. Later
        // init calls, even with other dependencies, change nothing.
        if (_component == null) {
            synchronized(ServerDrivenAppConfigFeatureComponentHolder::class.java) {
                if (_component == null) {
                    _component = ServerDrivenAppConfigFeatureComponent.create(dependencies)
                }
            }
        }
    }
}
