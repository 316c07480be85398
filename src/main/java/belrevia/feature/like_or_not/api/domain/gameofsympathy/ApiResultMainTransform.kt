/*
 * Serves as the onStart action of the refresh flow. Before any result is emitted, it switches to
 * the provider's main dispatcher and handles the ad result on the executor scope; it takes the
 * collector only so its shape fits onStart.
 */
package belrevia.feature.like_or_not.api.domain.gameofsympathy

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.core.network.api.core.ApiResult
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class ApiResultMainTransform(
    private val factory: GameOfSympathyStoreFactory,
    private val scope: CoroutineExecutorScope<GameOfSympathyStore.State, Msg, GameOfSympathyStore.Action, Nothing>,
) {
    suspend operator fun invoke(collector: FlowCollector<ApiResult<Boolean>>) {
        withContext(factory.provider.main) {
            scope.handleAdResult()
        }
    }
}
