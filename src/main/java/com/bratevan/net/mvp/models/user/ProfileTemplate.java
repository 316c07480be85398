package com.bratevan.net.mvp.models.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Which profile of a member the server sent: "full" (the profile screen's) or "short" (a list's).
 */
@Parcel
public class ProfileTemplate {

    @SerializedName("type")
    @Expose
    String type;

    public boolean isFull() {
        return "full".equals(type);
    }
}
