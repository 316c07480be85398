/*
 * Starts a game refresh from the repository's refresh flow. When collection begins, the onStart
 * action runs the main-thread transform before any result is emitted, and every result then goes
 * to the collector, which loads the next portion. invoke suspends until the flow completes.
 */
package belrevia.feature.like_or_not.api.domain.gameofsympathy

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart

internal class ApiResultFlowLauncher(
    private val factory: GameOfSympathyStoreFactory,
    private val scope: CoroutineExecutorScope<GameOfSympathyStore.State, Msg, GameOfSympathyStore.Action, Nothing>,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        factory.repository.refreshGame().onStart(ApiResultMainTransform(factory, scope)::invoke)
            .collect(ApiResultCollector(scope, factory))
    }
}
