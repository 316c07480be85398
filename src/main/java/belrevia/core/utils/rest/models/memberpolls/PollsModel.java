package belrevia.core.utils.rest.models.memberpolls;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import belrevia.core.utils.rest.MessageServerModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of polls: the new ones (Polls/GetPollsList) or those a member answered
 * (Polls/GetMemberVotedPolls).
 */
public class PollsModel extends MessageServerModel {

    @Expose
    @SerializedName("polls")
    private List<PollData> polls;

    /**
     * Never null: an answer without the key gives an empty page.
     */
    public List<PollData> getPolls() {
        return polls != null ? polls : new ArrayList<>();
    }
}
