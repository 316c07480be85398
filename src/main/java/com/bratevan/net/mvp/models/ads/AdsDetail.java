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

    public String getProvider() {
        return provider;
    }

    public String getCode() {
        return code;
    }

    public int[] getSizesDp() {
        return sizesDp;
    }
}
