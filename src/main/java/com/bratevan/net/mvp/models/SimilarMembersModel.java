/*
 * Adds to the answer envelope the list of members Gson reads from "similar_members".
 */
package com.bratevan.net.mvp.models;

import com.bratevan.net.mvp.models.user.User;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * SimilarMembers/GetSimilarMembers: members like the one shown.
 */
public class SimilarMembersModel extends MessageServerModel {

    @SerializedName("similar_members")
    List<User> similarMembers;

    /**
     * A missing key leaves the field null and yields a fresh empty list, so adding to that list
     * does not change the model.
     */
    public List<User> getSimilarMembers() {
        return similarMembers == null ? new ArrayList<>() : similarMembers;
    }
}
