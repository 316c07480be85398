/*
 * Keeps a single activity manager component for the process. init builds it once from the given
 * dependencies, and get hands it out as the feature API, so init must run before get.
 */
package belrevia.feature.activity_manager.impl.di

import com.bratevan.module_injector.ComponentHolder

import belrevia.feature.activity_manager.api.ActivityManagerFeatureApi

object ActivityManagerFeatureComponentHolder : ComponentHolder<ActivityManagerFeatureApi, ActivityManagerFeatureDependencies> {

    @Volatile
    private var component: ActivityManagerFeatureComponent? = null

    /**
     * Throws NullPointerException if called before init has built the component.
     */
    fun getComponent() = component!!

    override fun get(): ActivityManagerFeatureApi =
        getComponent()

    /**
     * Double-checked locking: the volatile read skips the lock once the component exists, and the
     * second check inside the lock stops two racing callers from building two components. Later
     * calls ignore their dependencies.
     */
    override fun init(dependencies: ActivityManagerFeatureDependencies) {
        if (component == null) {
            synchronized(ActivityManagerFeatureComponentHolder::class.java) {
                if (component == null) {
                    component = ActivityManagerFeatureComponent.create(dependencies)
                }
            }
        }
    }

}
