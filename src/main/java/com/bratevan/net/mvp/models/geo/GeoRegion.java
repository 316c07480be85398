/*
 * One region or city entry that Gson fills from a geo list. geoId identifies it, and title and
 * titleShort give a full and a short label.
 */
package com.bratevan.net.mvp.models.geo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A region or city the member can pick.
 */
public class GeoRegion {

    @SerializedName("geo_id")
    @Expose
    int geoId;

    @SerializedName("title")
    @Expose
    String title;

    @SerializedName("title_short")
    @Expose
    String titleShort;

    public int getGeoId() {
        return geoId;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleShort() {
        return titleShort;
    }
}
