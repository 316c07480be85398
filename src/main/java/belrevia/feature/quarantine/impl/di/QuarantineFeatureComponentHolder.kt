/*
 * Keeps the process-wide quarantine component. init builds it at most once under a lock.
 * getComponent and get hand it out, and isInitialized reports whether init has run.
 */
package belrevia.feature.quarantine.impl.di

import com.bratevan.module_injector.ComponentHolder
import belrevia.feature.quarantine.api.QuarantineFeatureApi

object QuarantineFeatureComponentHolder : ComponentHolder<QuarantineFeatureApi, QuarantinePopupFeatureDependencies> {

    /**
     * Volatile makes the component written under the lock visible to the unlocked reads in
     * getComponent, isInitialized and init's first check.
     */
    @Volatile
    private var component: QuarantineFeatureComponent? = null

    /**
     * Throws IllegalStateException if called before init.
     */
    fun getComponent(): QuarantineFeatureComponent =
        checkNotNull(component) { "The quarantine feature is used before init" }

    override fun get(): QuarantineFeatureApi = getComponent()

    val isInitialized: Boolean
        get() = component != null

    /**
     * Only the first call builds the component; later calls keep it.
     */
    override fun init(dependencies: QuarantinePopupFeatureDependencies) {
        // The outer check skips the lock once the component is built. The inner check stops a
        // thread that waited on the lock from building a second component.
        if (component == null) {
            synchronized(this) {
                if (component == null) {
                    component = QuarantineFeatureComponent(dependencies)
                }
            }
        }
    }
}
