/*
 * Turns global news into store messages that refresh the member list, units or search columns. New
 * values are computed at once from current state or profile, then a coroutine on the main
 * dispatcher dispatches them, so the caller does not wait for dispatch.
 */
package belrevia.feature.search_members.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.SwitchUserFavoriteStatusNews
import belrevia.feature.app_events.api.news.UpdatedMyProfileDataNews
import belrevia.feature.app_events.api.news.UserBlockNews
import belrevia.feature.search_members.api.domain.SearchMembersStore.Action
import belrevia.feature.search_members.api.domain.SearchMembersStore.State
import belrevia.feature.search_members.api.domain.SearchMembersStoreFactory.Msg
import belrevia.feature.search_members.api.domain.models.SearchMember
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun SearchMembersStoreFactory.launchHandleGlobalNews(
    action: Action.GlobalNewsReceive,
    scope: CoroutineExecutorScope<State, Msg, *, *>,
    coroutineScope: CoroutineScope,
) {
    when (val news: GlobalNewsDataSource.GlobalNews = action.news) {
        is SwitchUserFavoriteStatusNews -> {
            val state: State = scope.state
            // A new list is built only if some member has the news user's id; e.g. ids 1, 2, 3 and
            // news for 2 changes only member 2's favorite flag.
            val updatedMemberList: List<SearchMember> = if (state.members.any { it.userId == news.userId }) {
                state.members.map {
                    if (news.userId == it.userId) it.copy(isFavorite = news.isFavorite)
                    else it
                }
            } else {
                // With no matching member nothing is launched or dispatched.
                return
            }
            coroutineScope.launch(dispatchers.main) {
                scope.dispatch(Msg.UpdateMemberList(updatedMemberList))
            }
        }

        is UserBlockNews -> {
            val state: State = scope.state
            // The state's list is copied before removal; with no match, an equal list is still
            // dispatched.
            val updatedMemberList: MutableList<SearchMember> = ArrayList(state.members)
            updatedMemberList.removeAll { it.userId == news.userId }
            coroutineScope.launch(dispatchers.main) {
                scope.dispatch(Msg.UpdateMemberList(updatedMemberList))
            }
        }

        is UpdatedMyProfileDataNews -> {
            // Profile is read once before launching, so both messages use the same read.
            val myProfile = myProfileProvider.myProfile
            coroutineScope.launch(dispatchers.main) {
                scope.dispatch(Msg.UpdateUnits(myProfile.units))
                scope.dispatch(Msg.UpdateSearchCols(myProfile.searchSettings.searchCols))
            }
        }
    }
}
