package belrevia.core.network.api.common.profile

import belrevia.core.utils.rest.models.StatusResponseNetwork
import com.google.gson.annotations.SerializedName

/**
 * Polls/GetMemberVotedPolls: one portion of the polls a member answered; next_page tells whether
 * more follow.
 */
class GetUserVotedPollsNetwork : StatusResponseNetwork() {

    class MembersPoll {
        @SerializedName("poll_id")
        var pollId: Int? = null

        @SerializedName("poll_title")
        var pollTitle: String? = null

        @SerializedName("answer_title")
        var answerTitle: String? = null

        /**
         * 1 when the viewer gave the same answer.
         */
        @SerializedName("highlight")
        var highlight: Int? = null
    }

    @SerializedName("polls")
    var polls: List<MembersPoll>? = null

    val hasMore: Boolean
        get() = isNextPage
}
