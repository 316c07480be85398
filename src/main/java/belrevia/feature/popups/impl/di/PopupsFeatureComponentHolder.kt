/*
 * Keeps one popups component for the process: init builds it at most once with double-checked
 * locking, get and getComponent return it, and reset clears it so the next init builds a new
 * graph.
 */
package belrevia.feature.popups.impl.di

import com.bratevan.module_injector.ComponentHolder
import belrevia.feature.popups.api.PopupsFeatureApi

object PopupsFeatureComponentHolder :
    ComponentHolder<PopupsFeatureApi, PopupsFeatureDependencies> {

    @Volatile
    private var component: PopupsFeatureComponent? = null

    fun getComponent(): PopupsFeatureComponent {
        // Throws NullPointerException if called before init or after reset.
        return component!!
    }

    override fun get(): PopupsFeatureApi {
        return getComponent()
    }

    /**
     * The next init builds a new graph, for the next member or app session.
     */
    fun reset() {
        component = null
    }

    override fun init(dependencies: PopupsFeatureDependencies) {
        if (component == null) {
            synchronized(this.javaClass) {
                if (component == null) {
                    component = PopupsFeatureComponent.create(dependencies)
                }
            }
        }
    }
}
