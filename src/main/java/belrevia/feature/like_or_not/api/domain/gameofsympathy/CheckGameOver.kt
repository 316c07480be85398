/*
 * Ends the game when the state holds the last portion; otherwise it asks for another portion.
 */
package belrevia.feature.like_or_not.api.domain.gameofsympathy

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal fun checkGameOver(scope: CoroutineExecutorScope<GameOfSympathyStore.State, Msg, GameOfSympathyStore.Action, *>) {
    if (scope.state().isLastPortion) {
        scope.dispatch(Msg.GameOver())
    } else {
        // The waiting message is dispatched before the fetch action is forwarded.
        scope.dispatch(Msg.ExplicitWaitingNextPortion)
        scope.forward(GameOfSympathyStore.Action.GetNextPortion)
    }
}
