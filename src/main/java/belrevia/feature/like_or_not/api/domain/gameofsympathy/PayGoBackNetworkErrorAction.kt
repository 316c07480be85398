/*
 * Records a network failure of the paid go-back in the store, then publishes the network error
 * label for the view.
 */
package belrevia.feature.like_or_not.api.domain.gameofsympathy

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

class PayGoBackNetworkErrorAction(
    private val scope: CoroutineExecutorScope<GameOfSympathyStore.State, Msg, *, GameOfSympathyStore.Label>
) {
    fun run() {
        scope.dispatch(Msg.PayGoBackNetworkError)
        scope.publish(GameOfSympathyStore.Label.NetworkError)
    }
}
