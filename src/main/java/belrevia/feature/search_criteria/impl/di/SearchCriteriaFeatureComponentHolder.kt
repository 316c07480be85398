/*
 * Keeps one lazily created search-criteria component for the process: init builds it on the first
 * call and ignores every later call, and get returns that component.
 */
package belrevia.feature.search_criteria.impl.di

import com.bratevan.module_injector.ComponentHolder
import belrevia.feature.search_criteria.api.SearchCriteriaFeatureApi

internal object SearchCriteriaFeatureComponentHolder :
    ComponentHolder<SearchCriteriaFeatureApi, SearchCriteriaDependencies> {

    /**
     * Volatile, so other threads see a component that init has written without taking the lock.
     */
    @Volatile
    private var component: SearchCriteriaFeatureComponent? = null

    override fun get(): SearchCriteriaFeatureApi = requireComponent()

    /**
     * Throws NullPointerException if called before init.
     */
    fun requireComponent(): SearchCriteriaFeatureComponent = component!!

    override fun init(dependencies: SearchCriteriaDependencies) {
        if (component == null) {
            synchronized(SearchCriteriaFeatureComponentHolder::class.java) {
                // Checked again under the lock, so two threads that both pass the outer check
                // still build only one component.
                if (component == null) {
                    component = SearchCriteriaFeatureComponent.create(dependencies)
                }
            }
        }
    }
}
