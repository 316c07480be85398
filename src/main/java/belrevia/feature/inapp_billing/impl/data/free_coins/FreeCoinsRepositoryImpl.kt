/*
 * Keeps the free-coin payways from the server in one state flow that all observers share, and lets
 * the member take the daily reward. refresh loads the payways on the repository's own IO scope and
 * writes the mapped result, success or error, into that flow. Observing starts a load unless a
 * success is already held. Taking the daily reward calls the server, then starts a payway reload
 * and refreshes the new-events counters before returning the reward. Payways and wheel sectors of
 * unknown types are dropped while mapping.
 */
package belrevia.feature.inapp_billing.impl.data.free_coins

import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.member_get_coins.FreeCoinsPaywaysNetwork
import belrevia.core.network.api.member_get_coins.MemberGetCoinsApiService
import belrevia.core.network.api.member_get_coins.WheelRewardNetwork
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.inapp_billing.api.domain.models.free_coins.DailyRewardItem
import belrevia.feature.inapp_billing.api.domain.models.free_coins.DailyRewardResult
import belrevia.feature.inapp_billing.api.domain.models.free_coins.FreeCoinsPayway
import belrevia.feature.inapp_billing.api.domain.models.free_coins.WheelFortuneRewardItem
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository
import belrevia.feature.new_events_counter.api.domain.NewEventsCounterDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FreeCoinsRepositoryImpl(
    private val memberGetCoinsApiService: MemberGetCoinsApiService,
    private val newEventsCounterDataStore: NewEventsCounterDataStore,
    private val dispatchersProvider: DispatchersProvider,
) : FreeCoinsRepository {

    /**
     * The scope belongs to the repository, so a refresh runs on even if the caller's coroutine
     * ends. The SupervisorJob keeps one failed load from cancelling later ones.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatchersProvider.io)
    /**
     * Starts as Loading and then holds the latest load's result. An error replaces an earlier
     * success, so after a success and then a network error, observers see the error.
     */
    private val payways = MutableStateFlow<ApiResult<List<FreeCoinsPayway>>>(ApiResult.Loading)

    /**
     * Each new collector starts a refresh if the held value is Loading or an error, so opening the
     * screen again after a failure retries. A collector that finds a success held gets it at once.
     * A StateFlow skips a value equal to the one it holds, so a reload with unchanged payways
     * emits nothing new.
     */
    override fun observeFreeCoinsPayways(): Flow<ApiResult<List<FreeCoinsPayway>>> =
        payways.onStart { if (payways.value !is ApiResult.Success) refresh() }

    override fun refresh() {
        // Returns at once. Two quick calls run two loads, and the one that finishes last sets the
        // value.
        scope.launch {
            // Known types are mapped and others dropped: daily_rewards, an unknown type and
            // invite_friends give two payways. A null list gives an empty success.
            payways.value = when (val result = memberGetCoinsApiService.getPayways()) {
                is ApiResult.Success -> ApiResult.Success(result.data.payways.orEmpty().mapNotNull { it.toPayway() })
                is ApiResult.ServiceError -> result
                is ApiResult.NetworkError -> result
                ApiResult.Loading -> ApiResult.Loading
            }
        }
    }

    override suspend fun takeDailyReward(): ApiResult<DailyRewardResult> = withContext(dispatchersProvider.io) {
        when (val result = memberGetCoinsApiService.takeDailyReward()) {
            is ApiResult.Success -> {
                // The reload is launched and not awaited, so the reward result can return before
                // the payways show it as taken.
                refresh()
                // The reward may change what the counters show (the free coins waiting).
                newEventsCounterDataStore.refreshCounters()
                // Missing fields become an empty title, 0 coins and not rewarded.
                ApiResult.Success(
                    DailyRewardResult(
                        title = result.data.title.orEmpty(),
                        amount = result.data.amount ?: 0,
                        isRewarded = result.data.isRewarded ?: false,
                    )
                )
            }
            is ApiResult.ServiceError -> result
            is ApiResult.NetworkError -> result
            ApiResult.Loading -> ApiResult.Loading
        }
    }

    /**
     * Types are matched as exact strings, so null or any other type returns null and mapNotNull
     * leaves it out. Missing numbers become 0, and missing times become 0 ms.
     */
    private fun FreeCoinsPaywaysNetwork.Payway.toPayway(): FreeCoinsPayway? = when (type) {
        "daily_rewards" -> FreeCoinsPayway.DailyRewards(
            title = title.orEmpty(),
            rewardItems = items.orEmpty().map {
                // Days keep the server's order; nothing here sorts or checks them.
                DailyRewardItem(day = it.day ?: 0, coinsBonus = it.coinsBonus ?: 0, isTaken = it.isTaken ?: false)
            },
            nextRewardTime = nextRewardTime ?: 0L,
        )
        "wheel_of_fortune" -> FreeCoinsPayway.WheelOfFortune(
            title = title.orEmpty(),
            freeSpins = freeSpins ?: 0,
            servicePrice = servicePrice ?: 0,
            freeSpinDate = freeSpinDate ?: 0L,
            rewardItems = rewards.orEmpty().mapNotNull { it.toRewardItem() },
        )
        "invite_friends" -> FreeCoinsPayway.InviteFriend(
            title = title.orEmpty(),
            link = link.orEmpty(),
            rewardedCoins = rewardedCoins ?: 0,
            invitedCount = invitedCount ?: 0,
            invitedCompleted = invitedCompleted ?: 0,
            coinsReceived = coinsReceived ?: 0,
        )
        // A payway this client does not know is not shown.
        else -> null
    }
}

/**
 * A sector of the wheel; one of a type this client does not know is left out.
 */
fun WheelRewardNetwork.toRewardItem(): WheelFortuneRewardItem? {
    // Only the exact strings coins and spins are known. Null or any other type makes the function
    // return null, and mapNotNull drops that sector.
    val rewardType = when (type) {
        "coins" -> WheelFortuneRewardItem.Type.Coins
        "spins" -> WheelFortuneRewardItem.Type.Spins
        else -> return null
    }
    return WheelFortuneRewardItem(id = id ?: 0, type = rewardType, amount = amount ?: 0, title = title.orEmpty())
}
