/*
 * Shows the given ad or, if there is none, the user at index, then requests an ad item update when
 * the state needs one.
 */
package belrevia.feature.like_or_not.api.domain.gameofsympathy

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import belrevia.feature.like_or_not.api.domain.models.GameOfSympathyMember

internal fun showAdvertisingOrUser(
    adItem: Any?,
    scope: CoroutineExecutorScope<GameOfSympathyStore.State, Msg, GameOfSympathyStore.Action, *>,
    items: List<GameOfSympathyMember>,
    index: Int,
    displayByFrequency: AdGroupEntity.DisplayType.ByFrequency?
) {
    if (adItem != null) {
        // Any non-null adItem must be an AdGroupEntity.Item, or this cast throws.
        scope.dispatch(Msg.ShowAdvertising(adItem as AdGroupEntity.Item))
    } else {
        val user = items[index]
        var diff = 0
        if (displayByFrequency != null) {
            // For example, userCounter 3 with no ad pending or shown gives diff 4; without
            // frequency display, diff stays 0.
            diff = scope.state().userCounter
            // One extra step when neither ad flag is set
            diff += if ((scope.state().hasPendingAd || scope.state().hasShownAd).not()) 1 else 0
        }
        scope.dispatch(Msg.ShowUser(user, true, diff = diff))

        if (scope.state().needUpdateAdItem) {
            scope.dispatch(Msg.UpdateAdItem)
        }
    }
}
