package com.bratevan.net.mvp.models.setting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

import java.util.ArrayList;
import java.util.List;

/**
 * A block of the member's settings as MemberProfile/GetMySettings returns it, e.g. the push
 * notification settings ("push_notification_settings") with one row per notification kind.
 */
@Parcel
public class Setting {

    @Expose
    @SerializedName("block_id")
    String blockId;

    @Expose
    @SerializedName("title")
    String blockTitle;

    @Expose
    @SerializedName("settings")
    List<BlockSetting> blockSettings = new ArrayList<>();

    public String getBlockId() {
        return blockId;
    }

    public String getBlockTitle() {
        return blockTitle;
    }

    public List<BlockSetting> getBlockSettings() {
        return blockSettings;
    }

    /**
     * The row of this block with the given name, or null.
     */
    public BlockSetting findBlockSetting(String name) {
        for (BlockSetting blockSetting : blockSettings) {
            if (blockSetting.getName() != null && blockSetting.getName().equals(name)) {
                return blockSetting;
            }
        }
        return null;
    }
}
