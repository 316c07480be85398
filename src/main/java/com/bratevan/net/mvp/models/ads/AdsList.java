package com.bratevan.net.mvp.models.ads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The ads of one placement (a screen or list) and how it shows them.
 */
public class AdsList {

    @SerializedName("ads_settings")
    @Expose
    AdsSettings adsSettings;

    @SerializedName("ads_detail")
    @Expose
    AdsDetail adsDetail;

    public AdsSettings getAdsSettings() {
        return adsSettings;
    }

    public AdsDetail getAdsDetail() {
        return adsDetail;
    }
}
