/*
 * Collects the repository's allow-previous-profile flow for one member and turns each emitted
 * result into a store message, always dispatched on the main dispatcher. An allowed result marks
 * the repository state handled and shows the member just before the given index. A lock reports
 * when it ends and why. Network and service errors share one error message, and loading has its
 * own. The run method suspends until the flow completes.
 */
package belrevia.feature.like_or_not.api.domain.gameofsympathy

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.core.network.api.core.ApiResult
import belrevia.feature.like_or_not.api.domain.models.AllowPreviousProfileResult
import belrevia.feature.like_or_not.api.domain.models.GameOfSympathyMember
import kotlinx.coroutines.withContext

class AllowPreviousProfileObserver(
    private val factory: GameOfSympathyStoreFactory,
    private val member: GameOfSympathyMember,
    private val scope: CoroutineExecutorScope<GameOfSympathyStore.State, Msg, *, *>,
    private val members: List<GameOfSympathyMember>,
    private val index: Int,
) {
    suspend fun run() {
        // Each emission is handled in order, so a loading result dispatches its message before a
        // later success or error replaces it.
        factory.repository.allowPreviousProfile(member.id).collect{ handleResult(it) }
    }

    private suspend fun handleResult(result: ApiResult<*>) {
        when (result) {
            is ApiResult.Success<*> -> {
                // The success payload is cast directly, so a success carrying any other data type
                // throws ClassCastException.
                when (val allowResult = result.data as AllowPreviousProfileResult) {
                    AllowPreviousProfileResult.Allow -> {
                        // markHandled runs on the collector's context before the switch to the
                        // main dispatcher.
                        factory.repository.markHandled()
                        withContext(factory.dispatchers.main) {
                            // Index must be at least 1 and within the list: index 3 shows
                            // members[2], while index 0 throws IndexOutOfBoundsException.
                            val previousMember = members[index - 1]
                            // The current profiles count is read from state and passed unchanged,
                            // so stepping back does not alter it.
                            val profilesCount = scope.state().profilesCount
                            scope.dispatch(
                                Msg.ShowUser(
                                    member = previousMember,
                                    shouldShowExpandedAfterLike = false,
                                    isPreviousMemberShowing = true,
                                    profilesCount = profilesCount
                                )
                            )
                        }
                    }

                    is AllowPreviousProfileResult.Lock -> withContext(factory.dispatchers.main) {
                        scope.dispatch(
                            Msg.PreviousProfileNotAllowed(
                                GameOfSympathyStore.State.ProfileNotAllowedData(
                                    lockedUntil = allowResult.lockedUntil,
                                    reason = allowResult.reason
                                )
                            )
                        )
                    }
                }
            }

            is ApiResult.NetworkError,
            is ApiResult.ServiceError,
            -> withContext(factory.dispatchers.main) {
                scope.dispatch(Msg.IsAllowPreviousProfileError)
            }

            ApiResult.Loading -> withContext(factory.dispatchers.main) {
                scope.dispatch(Msg.IsAllowPreviousProfileLoading)
            }
        }
    }
}
