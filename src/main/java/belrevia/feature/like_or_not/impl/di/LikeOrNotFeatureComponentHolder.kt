/*
 * Keeps one like-or-not component for the process. init builds it from the dependencies if none
 * exists yet, and get returns it.
 */
package belrevia.feature.like_or_not.impl.di

import com.bratevan.module_injector.ComponentHolder
import belrevia.feature.like_or_not.api.LikeOrNotFeatureApi

internal object LikeOrNotFeatureComponentHolder : ComponentHolder<LikeOrNotFeatureApi, LikeOrNotFeatureDependencies> {
    /**
     * Volatile, so a component assigned inside the lock is visible to other threads.
     */
    @Volatile
    private var component: LikeOrNotFeatureComponent? = null

    override fun get() = getComponent()

    /**
     * Throws NullPointerException if init has not run yet.
     */
    fun getComponent() = component!!

    override fun init(dependencies: LikeOrNotFeatureDependencies) {
        if (component == null) {
            synchronized(LikeOrNotFeatureComponentHolder::class.java) {
                component = LikeOrNotFeatureComponent.create(dependencies)
            }
        }
    }
}
