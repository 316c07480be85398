package belrevia.core.network.api.like_or_not.models

import com.google.gson.annotations.SerializedName

/**
 * The answer of LikeOrNot/IsAllowPreviousProfile: whether the player may go back to the member
 * voted on last, or else the coins going back costs and whether it needs a subscription.
 */
class AllowPreviousProfileNetwork(
    @SerializedName("allow") val allow: Boolean = false,
    @SerializedName("price") val price: Int = 0,
    @SerializedName("need_abonement") val needAbonement: Boolean = false,
)
