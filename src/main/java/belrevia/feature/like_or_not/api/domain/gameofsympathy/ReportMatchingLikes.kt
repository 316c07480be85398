/*
 * Dispatches one MatchingLikes message through the executor scope, reading no state and forwarding
 * no action.
 */
package belrevia.feature.like_or_not.api.domain.gameofsympathy

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal fun reportMatchingLikes(scope: CoroutineExecutorScope<GameOfSympathyStore.State, Msg, GameOfSympathyStore.Action, *>) {
    scope.dispatch(Msg.MatchingLikes)
}
