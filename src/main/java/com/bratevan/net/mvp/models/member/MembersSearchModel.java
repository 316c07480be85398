/*
 * Carries the list of User objects Gson parses from the "members" key, next to the fields
 * MessageServerModel parses.
 */
package com.bratevan.net.mvp.models.member;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bratevan.net.mvp.models.MessageServerModel;
import com.bratevan.net.mvp.models.user.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Search/GetSearchResult(ByDistance) and LikeOrNot/GetVoteProfileRandom: a page of members
 * ("no_result" when none match).
 */
public class MembersSearchModel extends MessageServerModel {

    /**
     * The list starts empty, so getMembers gives an empty list rather than null when the key is
     * absent.
     */
    @SerializedName("members")
    @Expose
    List<User> members = new ArrayList<>();

    public List<User> getMembers() {
        return members;
    }
}
