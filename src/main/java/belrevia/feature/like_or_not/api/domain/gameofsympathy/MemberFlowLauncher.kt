/*
 * Asks the repository to process one member by its id and collects the returned flow, discarding
 * every value, so invoke suspends until that flow completes.
 */
package belrevia.feature.like_or_not.api.domain.gameofsympathy

import belrevia.feature.like_or_not.api.domain.models.GameOfSympathyMember
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

internal class MemberFlowLauncher(
    private val factory: GameOfSympathyStoreFactory,
    private val member: GameOfSympathyMember,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        factory.repository.processMember(member.id)
            .collect()
    }
}
