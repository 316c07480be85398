/*
 * Gson parses the poll title, the shared answer's title and the matching members into three
 * private fields, read only through getters.
 */
package com.bratevan.net.mvp.models.memberpolls;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bratevan.net.mvp.models.MessageServerModel;
import com.bratevan.net.mvp.models.user.User;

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

    /**
     * This list has no default value, so getMatchMembers returns null when the "members" key is
     * absent, and callers must check for null.
     */
    @Expose
    @SerializedName("members")
    private List<User> matchMembers;

    public String getPollTitle() {
        return pollTitle;
    }

    public String getAnswerTitle() {
        return answerTitle;
    }

    public List<User> getMatchMembers() {
        return matchMembers;
    }
}
