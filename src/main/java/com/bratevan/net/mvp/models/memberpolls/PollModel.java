package com.bratevan.net.mvp.models.memberpolls;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bratevan.net.mvp.models.MessageServerModel;

import java.util.List;

import org.parceler.Parcel;

/**
 * Polls/GetPoll: one poll with its answers; userAnswerId is my answer, absent while I have none.
 * PollModel$$Parcelable reads and writes the fields directly.
 */
@Parcel
public class PollModel extends MessageServerModel {

    @Expose
    @SerializedName("poll_data")
    PollData pollData;

    @Expose
    @SerializedName("answers")
    List<Answer> answers;

    @Expose
    @SerializedName("user_answer_id")
    Integer userAnswerId;

    public PollModel() {
    }

    public PollData getPollData() {
        return pollData;
    }

    public List<Answer> getAnswers() {
        return answers;
    }

    public Integer getUserAnswerId() {
        return userAnswerId;
    }

    public boolean isUserAnswered() {
        return userAnswerId != null && userAnswerId != 0;
    }
}
