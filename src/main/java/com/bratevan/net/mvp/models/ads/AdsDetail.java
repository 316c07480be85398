package com.bratevan.net.mvp.models.ads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One ad of a placement: who serves it ("google", "facebook" or "own"), its unit code and its size.
 */
public class AdsDetail {

    @SerializedName("provider")
    @Expose
    String provider;

    @SerializedName("code")
    @Expose
    String code;

    /** Width and height in dp; -2 stands for "as wide/high as the slot". */
    @SerializedName("sizes_dp")
    @Expose
    int[] sizesDp;

    /** An own ad ("own"): its image's width and height in pixels, ids, and where a tap leads. */
    @SerializedName("sizes_px")
    @Expose
    int[] sizesPx;

    @SerializedName("id")
    @Expose
    int id;

    @SerializedName("campaign_id")
    @Expose
    int campaignId;

    @SerializedName("url")
    @Expose
    String url;

    @SerializedName("phone")
    @Expose
    String phone;

    @SerializedName("banner_filename")
    @Expose
    String bannerFilename;

    public String getProvider() {
        return provider;
    }

    public String getCode() {
        return code;
    }

    public int[] getSizesDp() {
        return sizesDp;
    }

    public int[] getSizesPx() {
        return sizesPx;
    }

    public int getId() {
        return id;
    }

    public int getCampaignId() {
        return campaignId;
    }

    public String getUrl() {
        return url;
    }

    public String getPhone() {
        return phone;
    }

    public String getBannerFilename() {
        return bannerFilename;
    }
}
