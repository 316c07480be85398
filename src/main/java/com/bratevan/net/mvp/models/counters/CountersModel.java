package com.bratevan.net.mvp.models.counters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bratevan.net.mvp.models.MessageServerModel;

/**
 * The answer of MemberProfile/GetCounters (and of the tasks that change them, such as
 * Messages/MarkMessagesAsRead): the envelope and the member's "counters".
 */
public class CountersModel extends MessageServerModel {

    @SerializedName("counters")
    @Expose
    Counters counters;

    public Counters getCounters() {
        return counters;
    }
}
