/*
 * Holds the single SelectRegionComponent for the process; init must run before api or
 * requireComponent, and release calls b() on its store, then clears it.
 */
package belrevia.feature.regions.impl.presentation.di

import belrevia.feature.regions.api.SelectRegionFeatureApi

object SelectRegionComponentHolder {

    @Volatile
    private var component: SelectRegionComponent? = null

    val api: SelectRegionFeatureApi
        get() {
            return requireComponent()
        }

    fun requireComponent(): SelectRegionComponent {
        // Throws if init never ran or if release has cleared it.
        return component!!
    }

    fun init(dependencies: SelectRegionDependencies) : SelectRegionComponentHolder {
        if (component == null) {
            synchronized(SelectRegionComponentHolder::class.java) {
                // Rechecked under the lock so racing callers create only one component.
                if (component == null) {
                    component = SelectRegionComponent.create(dependencies)
                }
            }
        }

        return this
    }

    fun release() {
        component?.selectRegionStore?.b()
        component = null
    }
}
