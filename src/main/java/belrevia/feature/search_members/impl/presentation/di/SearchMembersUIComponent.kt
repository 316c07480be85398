/*
 * Declares the fragment-scoped Dagger graph for the member search screen. It draws bindings from
 * SearchMembersComponent and SearchMembersUIModule, and fills the fragment's injected fields.
 */
package belrevia.feature.search_members.impl.presentation.di

import belrevia.core.utils.di.general.FragmentScope
import belrevia.feature.search_members.impl.di.SearchMembersComponent
import belrevia.feature.search_members.impl.presentation.SearchMembersFragment
import dagger.Component

@FragmentScope
@Component(
    dependencies = [SearchMembersComponent::class],
    modules = [SearchMembersUIModule::class]
)
interface SearchMembersUIComponent {
    fun inject(fragment: SearchMembersFragment)
}
