/*
 * Caches one EditPropertyComponent for the whole process. initialize builds it on the first call
 * only, and both getters need that call to have happened first.
 */
package belrevia.feature.my_profile_impl.presentation.edit_property.di

import belrevia.feature.my_profile_api.domain.edit_property_store.EditPropertyFeatureApi

object EditPropertyComponentHolder {
    @Volatile
    private var component: EditPropertyComponent? = null

    fun initialize(dependencies: EditPropertyDependencies): EditPropertyComponentHolder {
        if (component == null) {
            synchronized(EditPropertyComponentHolder::class.java) {
                // The check is repeated under the lock so that a thread which waited here cannot
                // build a second component.
                if (component == null) {
                    component = EditPropertyComponent.create(dependencies)
                }
            }
        }
        return this
    }

    fun getFeatureApi(): EditPropertyFeatureApi = this.getComponent()

    /**
     * Throws NullPointerException if initialize has not run yet.
     */
    fun getComponent(): EditPropertyComponent = component!!
}
