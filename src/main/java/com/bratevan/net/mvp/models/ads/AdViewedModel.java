package com.bratevan.net.mvp.models.ads;

import com.bratevan.net.mvp.models.MessageServerModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * User/ApplicationAdViewed: the server counted the ad as viewed; its callers read the envelope.
 */
public class AdViewedModel extends MessageServerModel {

    /** The ads' settings changed; the app reloads them. */
    @SerializedName("need_update_config")
    @Expose
    boolean needUpdateConfig;

    public boolean isNeedUpdateConfig() {
        return needUpdateConfig;
    }
}
