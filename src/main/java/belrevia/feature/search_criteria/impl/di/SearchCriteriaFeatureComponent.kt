/*
 * Builds the search-criteria Dagger component from a SearchCriteriaDependencies instance and
 * exposes it only through the feature API interface it extends.
 */
package belrevia.feature.search_criteria.impl.di

import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.search_criteria.api.SearchCriteriaFeatureApi
import dagger.Component

@Component(
    modules = [SearchCriteriaModule::class],
    dependencies = [SearchCriteriaDependencies::class]
)
@PerFeature
internal abstract class SearchCriteriaFeatureComponent : SearchCriteriaFeatureApi {

    companion object {
        /**
         * Each call builds a new component, but the holder calls this at most once, because it
         * never clears the component it stores.
         */
        fun create(searchCriteriaDependencies: SearchCriteriaDependencies): SearchCriteriaFeatureComponent =
            DaggerSearchCriteriaFeatureComponent.builder()
                .setDependencies(searchCriteriaDependencies)
                .build()
    }
}
