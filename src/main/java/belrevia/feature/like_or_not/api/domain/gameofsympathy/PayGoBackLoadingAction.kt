/*
 * Dispatches the loading message for a paid go-back and nothing else, so no label is published.
 */
package belrevia.feature.like_or_not.api.domain.gameofsympathy

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

class PayGoBackLoadingAction(
    private val scope: CoroutineExecutorScope<GameOfSympathyStore.State, Msg, *, GameOfSympathyStore.Label>
) {
    suspend fun run() {
        scope.dispatch(Msg.PayGoBackLoading)
    }
}
