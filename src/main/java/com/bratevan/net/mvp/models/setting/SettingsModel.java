/*
 * Holds the member's settings blocks, which Gson fills from the "settings" key alongside what
 * MessageServerModel carries.
 */
package com.bratevan.net.mvp.models.setting;

import com.bratevan.net.mvp.models.MessageServerModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer of MemberProfile/GetMySettings: the member's settings, block by block.
 */
public class SettingsModel extends MessageServerModel {

    /**
     * The getter returns this live list, so changing it changes the model.
     */
    @Expose
    @SerializedName("settings")
    private List<Setting> settings = new ArrayList<>();

    public List<Setting> getSettings() {
        return settings;
    }
}
