/*
 * Supplies the screen-level bindings: the fragment instance the module holds, and a
 * SearchMembersBinder built around it.
 */
package belrevia.feature.search_members.impl.presentation.di

import belrevia.core.utils.DispatchersProvider
import belrevia.feature.search_members.api.domain.SearchMembersStore
import belrevia.feature.search_members.impl.presentation.SearchMembersBinder
import belrevia.feature.search_members.impl.presentation.SearchMembersFragment
import dagger.Module
import dagger.Provides

@Module
class SearchMembersUIModule(private val fragment: SearchMembersFragment) {

    /**
     * The view argument is the fragment returned by provideFragment. The store and dispatchers
     * come from the parent component, since this module does not provide them. The method is
     * unscoped, so each request builds a new binder.
     */
    @Provides
    fun provideBinder(
        view: SearchMembersFragment,
        searchMembersStore: SearchMembersStore,
        dispatchersProvider: DispatchersProvider
    ): SearchMembersBinder =
        SearchMembersBinder(view, searchMembersStore, dispatchersProvider)

    @Provides
    fun provideFragment(): SearchMembersFragment = fragment
}
