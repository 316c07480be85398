/*
 * Moves the game forward in the store for each result from one member's like stream. Errors are
 * reported, results that are not Success are dropped, and a LikeResult either finishes, ends,
 * locks or shows the next member with an optional ad. Store updates run on the main dispatcher
 * through withContext, while photo preloading and the ad lookup run on the collecting context.
 * After a Done result, more members are requested once few remain.
 */
package belrevia.feature.like_or_not.api.domain.gameofsympathy

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.core.network.api.core.ApiResult
import belrevia.core.profile.api.domain.models.Photo
import belrevia.feature.advertising.api.domain.models.AdConfigSpot
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import belrevia.feature.advertising.api.domain.models.isFrequencyIndex
import belrevia.feature.like_or_not.api.domain.models.GameOfSympathyMember
import belrevia.feature.like_or_not.api.domain.models.LikeResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class LikeResultCollector(
    private val factory: GameOfSympathyStoreFactory,
    private val scope: CoroutineExecutorScope<GameOfSympathyStore.State, Msg, Nothing, GameOfSympathyStore.Label>,
    private val member: GameOfSympathyMember
) : FlowCollector<ApiResult<*>> {

    override suspend fun emit(value: ApiResult<*>) {
        if (value is ApiResult.NetworkError || value is ApiResult.ServiceError) {
            withContext(factory.dispatchers.main) {
                reportError(scope)
            }
            return
        }
        // Any result that is neither one of the two errors nor Success is ignored.
        if (value !is ApiResult.Success) {
            return
        }

        val state = scope.state()
        val members = state.members
        // The position is found by equality in the current list, and every step below advances
        // from it.
        var index = members.indexOf(member)

        when (val result = value.data as LikeResult) {
            is LikeResult.Done -> {
                if (result.finished) {
                    withContext(factory.dispatchers.main) {
                        finishLikes(scope)
                    }
                    return
                }
                // Example: with 10 members and this member at 3, index becomes 4 and the photos of
                // members[5] are preloaded; if index reaches 10, showEnd is called instead.
                index++

                if (index < members.size) {
                    // Preload photos of the member after the next one
                    if (index + 1 < members.size) {
                        factory.gameRepository.updatePhotos(
                            members[index + 1].photos?.map(Photo::url)
                        )
                    }
                } else {
                    withContext(factory.dispatchers.main) {
                        showEnd(scope)
                    }
                    return
                }

                val frequency = scope.state().displayType
                // An ad is fetched only when the state is not blocked, a display type exists and
                // isFrequencyIndex accepts the frequency index with that type's step and offset;
                // items of any type other than Regular or External become null.
                val ad = if (
                    !scope.state().isBlocked &&
                    frequency != null &&
                    isFrequencyIndex(scope.state().frequencyIndex, frequency.step, frequency.offset)
                ) {
                    factory.adRepository.nextItem(AdConfigSpot.LikeOrNot)
                        ?.takeIf { item ->
                            item.type is AdGroupEntity.Type.Regular ||
                                item.type is AdGroupEntity.Type.External
                        }
                } else {
                    null
                }

                withContext(factory.dispatchers.main) {
                    showNextAd(
                        ad,
                        scope,
                        members,
                        index,
                        frequency
                    )
                }
            }
            is LikeResult.Lock -> {
                withContext(factory.dispatchers.main) {
                    showLocked(scope)
                }
                return
            }
        }

        // Only a Done result that was not finished reaches this point. For example, 10 members
        // with index 6 leaves 4, so loadMore runs unless a load is already in progress.
        if (!scope.state().isLoadingMore && members.size - index < 5) {
            withContext(factory.dispatchers.main) {
                loadMore(scope)
            }
        }
    }
}
