package belrevia.core.utils.rest.models.memberpolls;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One poll as lists show it: title, photo, and whether I answered it (voted 1) with which answer.
 */
public class PollData implements Serializable {

    @Expose
    @SerializedName("poll_id")
    private Integer pollId;

    @Expose
    @SerializedName("poll_title")
    private String pollTitle;

    @Expose
    @SerializedName("poll_photo")
    private String pollPhoto;

    @Expose
    @SerializedName("voted")
    private int voted;

    @Expose
    @SerializedName("user_answer_id")
    private int userAnswerId;

    public Integer getPollId() {
        return pollId;
    }

    public String getPollTitle() {
        return pollTitle;
    }

    public String getPollPhoto() {
        return pollPhoto;
    }

    public boolean isVoted() {
        return voted == 1;
    }

    public int getUserAnswerId() {
        return userAnswerId;
    }
}
