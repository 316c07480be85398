package com.bratevan.net.mvp.models.memberpolls;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bratevan.net.mvp.models.MessageServerModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of Polls/GetPollsList: the polls I have not answered yet.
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
