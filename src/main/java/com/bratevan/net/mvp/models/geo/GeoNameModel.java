package com.bratevan.net.mvp.models.geo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bratevan.net.mvp.models.MessageServerModel;

/**
 * Search/GetGeoName: the name of a region by its geo id, as the search filter shows it.
 */
public class GeoNameModel extends MessageServerModel {

    @SerializedName("title_selected")
    @Expose
    String titleSelected;

    public String getTitleSelected() {
        return titleSelected;
    }
}
