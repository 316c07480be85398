/*
 * Passes the details of a service error into both the store message and the published label. The
 * result must be an ApiResult.ServiceError, because both lines cast it.
 */
package belrevia.feature.like_or_not.api.domain.gameofsympathy

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.core.network.api.core.ApiResult

class PayGoBackServiceErrorAction(
    private val scope: CoroutineExecutorScope<GameOfSympathyStore.State, Msg, *, GameOfSympathyStore.Label>,
    private val result: ApiResult<*>
) {
    fun run() {
        scope.dispatch(Msg.PayGoBackServiceError((result as ApiResult.ServiceError).details))
        scope.publish(GameOfSympathyStore.Label.ServiceError((result as ApiResult.ServiceError).details))
    }
}
