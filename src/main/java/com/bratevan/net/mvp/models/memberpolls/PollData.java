package com.bratevan.net.mvp.models.memberpolls;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * One poll as lists show it: title, photo, and whether I answered it (voted 1) with which answer.
 * PollData$$Parcelable reads and writes the fields directly.
 */
@Parcel
public class PollData {

    @Expose
    @SerializedName("poll_id")
    Integer pollId;

    @Expose
    @SerializedName("poll_title")
    String pollTitle;

    @Expose
    @SerializedName("poll_photo")
    String pollPhoto;

    @Expose
    @SerializedName("voted")
    int voted;

    @Expose
    @SerializedName("user_answer_id")
    int userAnswerId;

    public PollData() {
    }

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
