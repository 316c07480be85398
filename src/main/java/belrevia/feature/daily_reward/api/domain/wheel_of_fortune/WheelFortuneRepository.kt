package belrevia.feature.daily_reward.api.domain.wheel_of_fortune

import belrevia.core.network.api.core.ApiResult
import belrevia.feature.inapp_billing.api.domain.models.free_coins.WheelFortuneRewardItem

/**
 * Spins of the wheel: a free one, or one bought with coins.
 */
interface WheelFortuneRepository {
    suspend fun spinFree(): ApiResult<WheelSpinResult>
    suspend fun spinPaid(): ApiResult<WheelSpinResult>
}

/**
 * Where the wheel stopped, and the coins in the wallet after the spin.
 */
data class WheelSpinResult(
    val reward: WheelFortuneRewardItem,
    val coins: Int,
)
