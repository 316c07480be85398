/*
 * Dagger component for member search, built from SearchMembersDependencies and
 * SearchMembersModule.
 */
package belrevia.feature.search_members.impl.di

import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.search_members.api.domain.SearchMembersStore
import dagger.Component

@Component(
    modules = [SearchMembersModule::class],
    dependencies = [SearchMembersDependencies::class]
)
@PerFeature
interface SearchMembersComponent {
    /**
     * The provider is unscoped, so each read builds a new store.
     */
    val searchMembersStore: SearchMembersStore
    val dispatchersProvider: DispatchersProvider
}
