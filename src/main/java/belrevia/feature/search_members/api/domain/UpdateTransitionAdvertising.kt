/*
 * Turns an UpdateTransitionAdvertising action into a ChangeTransitionAds message dispatched on the
 * main dispatcher. The display type is sent only when it is ByFrequency and transitions are
 * enabled, and null is sent otherwise.
 */
package belrevia.feature.search_members.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import kotlinx.coroutines.withContext

internal suspend fun updateTransitionAdvertising(
    action: SearchMembersStore.Action.UpdateTransitionAdvertising,
    storeFactory: SearchMembersStoreFactory,
    scope: CoroutineExecutorScope<SearchMembersStore.State, SearchMembersStoreFactory.Msg, *, *>
) {
    val displayType = action.entity.displayType
    if (displayType is AdGroupEntity.DisplayType.ByFrequency && action.entity.isTransitionEnabled) {
        withContext(storeFactory.dispatchers.main) {
            scope.dispatch(
                SearchMembersStoreFactory.Msg.ChangeTransitionAds(
                    displayType
                        as AdGroupEntity.DisplayType.ByFrequency
                )
            )
        }
    } else {
        // Null covers both a display type that is not ByFrequency and disabled transitions. For
        // example, ByFrequency with isTransitionEnabled false still clears the transition ads.
        withContext(storeFactory.dispatchers.main) {
            scope.dispatch(SearchMembersStoreFactory.Msg.ChangeTransitionAds(null))
        }
    }
}
