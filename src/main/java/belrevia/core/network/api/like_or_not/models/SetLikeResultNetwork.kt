package belrevia.core.network.api.like_or_not.models

import belrevia.core.utils.rest.models.StatusResponseNetwork
import com.google.gson.annotations.SerializedName

/**
 * The answer of LikeOrNot/SetLike, read whatever its alert code: the like status now ("like",
 * "dislike", or "lock" when the day's free likes are used up, with the offer to unlock more), and
 * whether the member liked the player back.
 */
class SetLikeResultNetwork(
    @SerializedName("recipient_id") val recipientId: Int = 0,
    @SerializedName("like_status") val likeStatus: String? = null,
    @SerializedName("is_match") val isMatch: Boolean = false,
    @SerializedName("unlock_likes") val unlockLikes: UnlockLikes? = null,
) : StatusResponseNetwork() {

    class UnlockLikes(
        @SerializedName("likes") val likes: Int = 0,
        @SerializedName("price") val price: Int = 0,
    )
}
