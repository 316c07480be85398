package belrevia.core.network.api.member_get_coins

import com.google.gson.annotations.SerializedName

/**
 * The answer of MemberGetCoins/GetPayways: each way of earning free coins open to the member,
 * told apart by its type ("daily_rewards", "wheel_of_fortune", "invite_friends").
 */
class FreeCoinsPaywaysNetwork(
    @SerializedName("payways") val payways: List<Payway>? = null,
) {
    class Payway(
        @SerializedName("type") val type: String? = null,
        @SerializedName("title") val title: String? = null,
        /** daily_rewards: the days of the ladder and when the next one may be taken (ms). */
        @SerializedName("items") val items: List<DailyRewardItem>? = null,
        @SerializedName("next_reward_time") val nextRewardTime: Long? = null,
        /** wheel_of_fortune */
        @SerializedName("free_spins") val freeSpins: Int? = null,
        @SerializedName("service_price") val servicePrice: Int? = null,
        @SerializedName("free_spin_date") val freeSpinDate: Long? = null,
        @SerializedName("rewards") val rewards: List<WheelRewardNetwork>? = null,
        /** invite_friends */
        @SerializedName("link") val link: String? = null,
        @SerializedName("rewarded_coins") val rewardedCoins: Int? = null,
        @SerializedName("invited_count") val invitedCount: Int? = null,
        @SerializedName("invited_completed") val invitedCompleted: Int? = null,
        @SerializedName("coins_received") val coinsReceived: Int? = null,
    )

    class DailyRewardItem(
        @SerializedName("day") val day: Int? = null,
        @SerializedName("coins_bonus") val coinsBonus: Int? = null,
        @SerializedName("is_taken") val isTaken: Boolean? = null,
    )
}

class WheelRewardNetwork(
    @SerializedName("id") val id: Int? = null,
    /** "coins" or "spins" */
    @SerializedName("type") val type: String? = null,
    @SerializedName("amount") val amount: Int? = null,
    @SerializedName("title") val title: String? = null,
)

/**
 * The answer of MemberGetCoins/TakeDailyReward: the coins given, and whether the day's reward was
 * still there to take.
 */
class DailyRewardResultNetwork(
    @SerializedName("title") val title: String? = null,
    @SerializedName("amount") val amount: Int? = null,
    @SerializedName("is_rewarded") val isRewarded: Boolean? = null,
)

/**
 * The answer of a spin of the wheel (free or paid): the reward it stopped on and the coins the
 * member has after it.
 */
class WheelSpinResultNetwork(
    @SerializedName("reward") val reward: WheelRewardNetwork? = null,
    @SerializedName("coins") val coins: Int? = null,
)
