package com.bratevan.net.mvp.models.geo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bratevan.net.mvp.models.MessageServerModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Search/GetGeoRegionsList and Geo/Autocomplete: the regions whose names match what was typed.
 */
public class GeoRegionModel extends MessageServerModel {

    @SerializedName("regions")
    @Expose
    List<GeoRegion> regions = new ArrayList<>();

    public List<GeoRegion> getRegions() {
        return regions;
    }
}
