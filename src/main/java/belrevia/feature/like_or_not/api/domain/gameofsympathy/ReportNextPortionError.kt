/*
 * Reports a failed next-portion request as GetNextPortionError with the fixed reason ServiceError,
 * since no actual error is passed in.
 */
package belrevia.feature.like_or_not.api.domain.gameofsympathy

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal fun reportNextPortionError(scope: CoroutineExecutorScope<GameOfSympathyStore.State, Msg, GameOfSympathyStore.Action, *>) {
    scope.dispatch(
        Msg.GetNextPortionError(
            reason = "ServiceError"
        )
    )
}
