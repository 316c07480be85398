/*
 * Collects the game-mode like stream for one member's userId and passes each emitted result to a
 * LikeResultCollector built from the same factory, executor scope and member.
 */
package belrevia.feature.like_or_not.api.domain.gameofsympathy

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.feature.like_or_not.api.domain.models.GameOfSympathyMember

class CollectLikesJob(
    private val factory: GameOfSympathyStoreFactory,
    private val member: GameOfSympathyMember,
    private val scope: CoroutineExecutorScope<GameOfSympathyStore.State, Msg, Nothing, GameOfSympathyStore.Label>
) {
    suspend fun run() {
        factory.likeRepository.observeLikes(userId = member.userId, isGameMode = true)
            .collect(LikeResultCollector(factory, scope, member))
    }
}
