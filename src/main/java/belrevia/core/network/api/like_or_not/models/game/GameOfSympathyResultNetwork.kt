package belrevia.core.network.api.like_or_not.models.game

import com.google.gson.annotations.SerializedName

/**
 * The answer of LikeOrNot/GetVoteProfileRandom: the next members to vote on, and whether more
 * follow. The last portion may carry the text shown when the game is over.
 */
class GameOfSympathyResultNetwork(
    @SerializedName("members") val members: List<GameOfSympathyMemberNetwork>? = null,
    @SerializedName("next_page") val nextPage: Boolean = false,
    @SerializedName("game_over_message") val gameOverMessage: String? = null,
)
