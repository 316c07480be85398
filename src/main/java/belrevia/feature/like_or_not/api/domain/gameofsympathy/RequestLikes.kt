/*
 * Dispatches NeedGetLikes through the executor scope; it reads no state and forwards no action.
 */
package belrevia.feature.like_or_not.api.domain.gameofsympathy

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal fun requestLikes(scope: CoroutineExecutorScope<GameOfSympathyStore.State, Msg, GameOfSympathyStore.Action, *>) {
    scope.dispatch(Msg.NeedGetLikes)
}
