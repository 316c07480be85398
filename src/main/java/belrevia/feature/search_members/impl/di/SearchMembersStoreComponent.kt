/*
 * Links the member-search Dagger component to the shared StoreComponent base: createComponent
 * builds it from the dependencies and a new module, and provideStores names the stores that
 * component owns.
 */
package belrevia.feature.search_members.impl.di

import com.arkivanov.mvikotlin.core.store.Store
import belrevia.core.utils.di.general.StoreComponent

object SearchMembersStoreComponent :
    StoreComponent<SearchMembersComponent, SearchMembersDependencies>() {

    override fun createComponent(dependencies: SearchMembersDependencies): SearchMembersComponent =
        DaggerSearchMembersComponent.builder()
            .setDependencies(dependencies)
            .setModule(SearchMembersModule())
            .build()

    override fun SearchMembersComponent.provideStores(): Array<out Store<*, *, *>> = arrayOf(
        searchMembersStore
    )
}
