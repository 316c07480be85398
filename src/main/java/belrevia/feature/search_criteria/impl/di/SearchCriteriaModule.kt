/*
 * Empty Dagger module; all bindings come from the dependencies.
 */
package belrevia.feature.search_criteria.impl.di

import dagger.Module

@Module(
    includes = []
)
internal abstract class SearchCriteriaModule {

}
