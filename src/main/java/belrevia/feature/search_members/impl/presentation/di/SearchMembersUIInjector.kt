/*
 * Builds the member search screen's UI component on demand, joining the store-level component and
 * the fragment-bound module into one Dagger graph.
 */
package belrevia.feature.search_members.impl.presentation.di

import belrevia.core.utils.di.general.findComponentDependencies
import belrevia.feature.search_members.impl.di.SearchMembersDependencies
import belrevia.feature.search_members.impl.di.SearchMembersStoreComponent
import belrevia.feature.search_members.impl.presentation.SearchMembersFragment

object SearchMembersUIInjector {

    /**
     * Looks up SearchMembersDependencies from the fragment and passes them to
     * SearchMembersStoreComponent.instance to get the store component. It then binds the fragment
     * itself through SearchMembersUIModule. Each call builds a new UI component.
     */
    fun createComponent(fragment: SearchMembersFragment): SearchMembersUIComponent =
        DaggerSearchMembersUIComponent.builder()
            .searchMembersComponent(
                SearchMembersStoreComponent.instance.getComponent(
                    fragment.findComponentDependencies<SearchMembersDependencies>()
                )
            )
            .searchMembersUIModule(SearchMembersUIModule(fragment))
            .build()
}
