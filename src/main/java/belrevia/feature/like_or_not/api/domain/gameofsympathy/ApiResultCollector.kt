/*
 * Collects each result of a refresh flow and responds by asking the executor scope to load the
 * next portion, using the factory's repository and provider.
 */
package belrevia.feature.like_or_not.api.domain.gameofsympathy

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.core.network.api.core.ApiResult
import kotlinx.coroutines.flow.FlowCollector

internal class ApiResultCollector(
    private val scope: CoroutineExecutorScope<GameOfSympathyStore.State, Msg, GameOfSympathyStore.Action, Nothing>,
    private val factory: GameOfSympathyStoreFactory,
) : FlowCollector<ApiResult<Boolean>> {
    override suspend fun emit(value: ApiResult<Boolean>) = onApiResult(value)

    suspend fun onApiResult(result: ApiResult<Boolean>) {
        // This runs for every emitted result, whatever its content, and always passes true.
        scope.loadNextPortion(factory.repository, factory.provider, true)
    }
}
