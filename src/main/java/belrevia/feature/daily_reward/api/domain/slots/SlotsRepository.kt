/*
 * Exposes slots data as two Flows: one of the current slots state and one of paid spin results.
 */
package belrevia.feature.daily_reward.api.domain.slots

import belrevia.feature.daily_reward.api.domain.slots.models.SlotsPaidSpinResult
import belrevia.feature.daily_reward.api.domain.slots.models.SlotsSpinResult
import kotlinx.coroutines.flow.Flow

interface SlotsRepository {
    fun observeSlotsState(): Flow<SlotsSpinResult>
    fun observeSpinResults(): Flow<SlotsPaidSpinResult>
}
