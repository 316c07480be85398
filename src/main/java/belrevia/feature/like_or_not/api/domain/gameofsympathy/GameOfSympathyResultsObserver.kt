/*
 * Collects the repository's results flow and maps each emission to store updates on the main
 * dispatcher. A success steps back to the member before the current one, and only when the state
 * allows it. Network errors, service errors and loading go to their show helpers.
 */
package belrevia.feature.like_or_not.api.domain.gameofsympathy

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.core.network.api.core.ApiResult
import kotlinx.coroutines.withContext

class GameOfSympathyResultsObserver(
    private val factory: GameOfSympathyStoreFactory,
    private val scope: CoroutineExecutorScope<GameOfSympathyStore.State, Msg, *, *>,
) {
    suspend fun run() {
        factory.repository.results().collect { handleResult(it) }
    }

    private suspend fun handleResult(result: ApiResult<*>) {
        when (result) {
            is ApiResult.Success<*> -> {
                val currentMember = scope.state().currentMember
                // With no current member, a success is ignored and nothing is dispatched.
                if (currentMember != null) {
                    val members = scope.state().members
                    // indexOf returns -1 for a member not in the list, and the check below rejects
                    // it along with the first position.
                    val currentMemberIndex = members.indexOf(currentMember)

                    // Example: current member at index 2 with canShowPrevious true marks the
                    // result handled and passes 2 as lastMemberIndex.
                    if (scope.state().canShowPrevious && (currentMemberIndex > 0)) {
                        factory.repository.markHandled()
                        withContext(factory.dispatchers.main) {
                            showPreviousProfile(
                                scope = scope,
                                members = members,
                                lastMemberIndex = currentMemberIndex,
                            )
                        }
                    }
                }
            }

            is ApiResult.NetworkError -> {
                withContext(factory.dispatchers.main) {
                    showNetworkError(scope)
                }
            }

            is ApiResult.ServiceError -> {
                withContext(factory.dispatchers.main) {
                    showServiceError(scope = scope, error = result)
                }
            }

            ApiResult.Loading -> {
                withContext(factory.dispatchers.main) {
                    showLoading(scope)
                }
            }
        }
    }
}
