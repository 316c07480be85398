package belrevia.feature.inapp_billing.api.domain.repository

import belrevia.core.network.api.core.ApiResult
import belrevia.feature.inapp_billing.api.domain.models.free_coins.DailyRewardResult
import belrevia.feature.inapp_billing.api.domain.models.free_coins.FreeCoinsPayway
import kotlinx.coroutines.flow.Flow

/**
 * The free ways of earning coins, loaded from the server and shared by the screens that show them.
 */
interface FreeCoinsRepository {

    /**
     * The payways loaded last (Loading before the first answer), and every reload; loads them when
     * none are loaded yet.
     */
    fun observeFreeCoinsPayways(): Flow<ApiResult<List<FreeCoinsPayway>>>

    /**
     * Loads the payways again in the background.
     */
    fun refresh()

    /**
     * Takes today's daily reward; the payways are reloaded after it.
     */
    suspend fun takeDailyReward(): ApiResult<DailyRewardResult>
}
