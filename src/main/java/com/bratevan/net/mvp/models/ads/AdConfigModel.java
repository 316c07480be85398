package com.bratevan.net.mvp.models.ads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bratevan.net.mvp.models.MessageServerModel;

/**
 * User/GetCommonAdConfig: the app's ad placements (AdsCommand keeps them).
 */
public class AdConfigModel extends MessageServerModel {

    @SerializedName("ads")
    @Expose
    Ads ads;

    public Ads getAds() {
        return ads;
    }
}
