/*
 * Hands an UpdatePromo action to the store factory's updatePromoEntity, passing the executor scope
 * and the action's entity unchanged.
 */
package belrevia.feature.search_members.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal suspend fun updatePromo(
    storeFactory: SearchMembersStoreFactory,
    scope: CoroutineExecutorScope<SearchMembersStore.State, SearchMembersStoreFactory.Msg, *, *>,
    action: SearchMembersStore.Action.UpdatePromo
) {
    storeFactory.updatePromoEntity(scope, action.entity)
}
