/*
 * One entry of a member's answered-polls list: Gson parses it into private fields that are read
 * through getters, and isHighlight turns the int flag into a boolean.
 */
package com.bratevan.net.mvp.models.memberpolls;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A poll a member answered, with the answer; highlight 1 when I gave the same answer.
 */
public class MembersPoll {

    @Expose
    @SerializedName("poll_id")
    private int pollId;

    @Expose
    @SerializedName("poll_title")
    private String pollTitle;

    @Expose
    @SerializedName("answer_title")
    private String answerTitle;

    @Expose
    @SerializedName("highlight")
    private int highlight;

    public int getPollId() {
        return pollId;
    }

    public String getPollTitle() {
        return pollTitle;
    }

    public String getAnswerTitle() {
        return answerTitle;
    }

    /**
     * Only the exact value 1 highlights; 0, which a missing key leaves, or any other number gives
     * false.
     */
    public boolean isHighlight() {
        return highlight == 1;
    }
}
