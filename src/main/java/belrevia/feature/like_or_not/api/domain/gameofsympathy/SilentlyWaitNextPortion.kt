/*
 * A silent counterpart to the wait in checkGameOver: it dispatches SilentWaitingNextPortion, then
 * forwards the GetNextPortion action.
 */
package belrevia.feature.like_or_not.api.domain.gameofsympathy

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal fun silentlyWaitNextPortion(scope: CoroutineExecutorScope<GameOfSympathyStore.State, Msg, GameOfSympathyStore.Action, *>) {
    scope.dispatch(Msg.SilentWaitingNextPortion)
    scope.forward(GameOfSympathyStore.Action.GetNextPortion)
}
