package com.bratevan.net.mvp.models.complain;

import com.bratevan.net.mvp.models.MessageServerModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * User/GetComplainList: the reasons, in the order the app lists them.
 */
public class ComplainsModel extends MessageServerModel {

    @SerializedName("complain_list")
    List<Complain> complainList;

    public List<Complain> getComplainList() {
        return complainList == null ? new ArrayList<>() : complainList;
    }
}
