/*
 * Gson fills the poll, its answers and my answer id from the server's JSON, and the getters return
 * them as read, so pollData and answers are null when the keys are missing.
 */
package belrevia.core.utils.rest.models.memberpolls;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import belrevia.core.utils.rest.MessageServerModel;

import java.util.List;

/**
 * Polls/GetPoll: one poll with its answers; userAnswerId is my answer, absent while I have none.
 */
public class PollModel extends MessageServerModel {

    @Expose
    @SerializedName("poll_data")
    private PollData pollData;

    @Expose
    @SerializedName("answers")
    private List<Answer> answers;

    @Expose
    @SerializedName("user_answer_id")
    private Integer userAnswerId;

    public PollData getPollData() {
        return pollData;
    }

    public List<Answer> getAnswers() {
        return answers;
    }

    /**
     * Null and 0 both mean no answer: user_answer_id 5 gives true, while 0 or a missing key gives
     * false.
     */
    public boolean isUserAnswered() {
        return userAnswerId != null && userAnswerId != 0;
    }
}
