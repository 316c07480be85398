package com.bratevan.net.mvp.models.geo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bratevan.net.mvp.models.MessageServerModel;

/**
 * Geo/GetDistance: how far a member is, as the profile shows it.
 */
public class DistanceModel extends MessageServerModel {

    @SerializedName("distance")
    @Expose
    String distance;

    public String getDistance() {
        return distance;
    }
}
