/*
 * Passes a member list, which may hold null entries, to the store unchanged as an UpdateMemberList
 * message.
 */
package belrevia.feature.search_members.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal fun dispatchMemberList(
    scope: CoroutineExecutorScope<SearchMembersStore.State, SearchMembersStoreFactory.Msg, *, *>,
    list: List<ProfileExtendedAbstractEntity?>
) {
    scope.dispatch(SearchMembersStoreFactory.Msg.UpdateMemberList(list))
}
