package belrevia.feature.inapp_billing.api.domain.models.free_coins

/**
 * A way of earning coins for free that the server offers the member.
 */
sealed class FreeCoinsPayway {
    abstract val title: String

    /**
     * The ladder of daily rewards: one item a day, taken in order; the next one opens at
     * nextRewardTime (ms).
     */
    data class DailyRewards(
        override val title: String,
        val rewardItems: List<DailyRewardItem>,
        val nextRewardTime: Long,
    ) : FreeCoinsPayway()

    /**
     * The wheel: freeSpins spins for nothing (a new one at freeSpinDate, ms), then servicePrice coins
     * a spin; the wheel's sectors are rewardItems.
     */
    data class WheelOfFortune(
        override val title: String,
        val freeSpins: Int,
        val servicePrice: Int,
        val freeSpinDate: Long,
        val rewardItems: List<WheelFortuneRewardItem>,
    ) : FreeCoinsPayway()

    /**
     * Coins for each friend who joins by the member's link.
     */
    data class InviteFriend(
        override val title: String,
        val link: String,
        val rewardedCoins: Int,
        val invitedCount: Int,
        val invitedCompleted: Int,
        val coinsReceived: Int,
    ) : FreeCoinsPayway()
}

data class DailyRewardItem(
    val day: Int,
    val coinsBonus: Int,
    val isTaken: Boolean,
)

data class WheelFortuneRewardItem(
    val id: Int,
    val type: Type,
    val amount: Int,
    val title: String,
) {
    enum class Type { Coins, Spins }
}

/**
 * What taking the daily reward gave: amount coins, or nothing (isRewarded false) when today's was
 * taken already.
 */
data class DailyRewardResult(
    val title: String,
    val amount: Int,
    val isRewarded: Boolean,
)
