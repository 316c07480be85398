/*
 * Carries out the wheel repository with two network services: free spins go to the get-coins
 * service and paid spins to the spend-coins service. Both answers are mapped the same way into a
 * domain result.
 */
package belrevia.feature.daily_reward.impl.data.wheel_of_fortune

import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.member_get_coins.MemberGetCoinsApiService
import belrevia.core.network.api.member_get_coins.WheelSpinResultNetwork
import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService
import belrevia.feature.daily_reward.api.domain.wheel_of_fortune.WheelFortuneRepository
import belrevia.feature.daily_reward.api.domain.wheel_of_fortune.WheelSpinResult
import belrevia.feature.inapp_billing.impl.data.free_coins.toRewardItem

class WheelFortuneRepositoryImpl(
    private val memberGetCoinsApiService: MemberGetCoinsApiService,
    private val memberSpendCoinsApiService: MemberSpendCoinsApiService,
) : WheelFortuneRepository {

    override suspend fun spinFree(): ApiResult<WheelSpinResult> =
        memberGetCoinsApiService.spinWheelOfFortune().toSpinResult()

    override suspend fun spinPaid(): ApiResult<WheelSpinResult> =
        memberSpendCoinsApiService.spinWheelOfFortune().toSpinResult()

    /**
     * A success without a reward becomes a NetworkError, and a missing coins value becomes 0.
     * Errors and Loading are passed on as they are.
     */
    private fun ApiResult<WheelSpinResultNetwork>.toSpinResult(): ApiResult<WheelSpinResult> = when (this) {
        is ApiResult.Success -> data.reward?.toRewardItem()
            ?.let { ApiResult.Success(WheelSpinResult(it, data.coins ?: 0)) }
            ?: ApiResult.NetworkError("No reward in the answer")
        is ApiResult.ServiceError -> this
        is ApiResult.NetworkError -> this
        ApiResult.Loading -> ApiResult.Loading
    }
}
