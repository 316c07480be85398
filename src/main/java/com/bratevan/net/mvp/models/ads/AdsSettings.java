package com.bratevan.net.mvp.models.ads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Where a list shows its ads: first at display_start_position, then every display_type_value items.
 */
public class AdsSettings {

    @SerializedName("display_start_position")
    @Expose
    int displayStartPosition;

    @SerializedName("display_type_value")
    @Expose
    int displayTypeValue;

    public int getDisplayStartPosition() {
        return displayStartPosition;
    }

    public int getDisplayTypeValue() {
        return displayTypeValue;
    }
}
