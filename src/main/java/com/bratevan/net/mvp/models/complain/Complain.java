package com.bratevan.net.mvp.models.complain;

import com.google.gson.annotations.SerializedName;

/**
 * A reason a member can be reported for, from the server's list.
 */
public class Complain {

    @SerializedName("id")
    int id;

    @SerializedName("title")
    String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
