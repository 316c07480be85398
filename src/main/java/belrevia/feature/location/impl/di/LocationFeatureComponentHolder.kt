/*
 * Holds at most one location component, created lazily by init and returned by get.
 */
package belrevia.feature.location.impl.di

import com.bratevan.module_injector.ComponentHolder
import belrevia.feature.location.api.LocationFeatureApi

object LocationFeatureComponentHolder : ComponentHolder<LocationFeatureApi, LocationDependencies> {
    @Volatile
    private var component: LocationComponent? = null

    override fun get() = this.getComponent()

    /**
     * Throws NullPointerException if init has not run yet.
     */
    fun getComponent() = this.component!!

    override fun init(dependencies: LocationDependencies) {
        // This outer check skips the lock once the component exists. The inner check stops a
        // thread that waited on the lock from building a second component.
        if (this.component == null) {
            synchronized(
                LocationFeatureComponentHolder::class.java,
                {
                    if (this.component == null) {
                        this.component = LocationComponent.create(dependencies)
                    }
                }
            )
        }
    }
}
