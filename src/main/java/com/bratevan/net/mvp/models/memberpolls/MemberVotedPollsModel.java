package com.bratevan.net.mvp.models.memberpolls;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bratevan.net.mvp.models.MessageServerModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A portion of Polls/GetMemberVotedPolls: the polls a member answered.
 */
public class MemberVotedPollsModel extends MessageServerModel {

    @Expose
    @SerializedName("polls")
    private List<MembersPoll> membersPolls;

    /**
     * Never null: an answer without the key gives an empty portion.
     */
    public List<MembersPoll> getMembersPolls() {
        return membersPolls != null ? membersPolls : new ArrayList<>();
    }
}
