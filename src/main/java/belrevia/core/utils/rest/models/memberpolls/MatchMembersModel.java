package belrevia.core.utils.rest.models.memberpolls;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import belrevia.core.utils.domain.models.my_profile.User;
import belrevia.core.utils.rest.MessageServerModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Polls/GetPollMatches: the members who gave my answer to a poll.
 */
public class MatchMembersModel extends MessageServerModel {

    @Expose
    @SerializedName("poll_title")
    private String pollTitle;

    @Expose
    @SerializedName("answer_title")
    private String answerTitle;

    @Expose
    @SerializedName("members")
    private List<User> members;

    public String getPollTitle() {
        return pollTitle;
    }

    public String getAnswerTitle() {
        return answerTitle;
    }

    /**
     * Never null: an answer without the key has no members.
     */
    public List<User> getMembers() {
        return members != null ? members : new ArrayList<>();
    }
}
