package com.bratevan.net.models.network.chat;

import com.google.gson.annotations.SerializedName;

/**
 * The "image" object of an image message: its full size, its 500 px thumbnail size, whether it may
 * be cached, and whether the recipient receives the sender's images ("accept" / "blocked").
 */
public class ImageParams {

    @SerializedName("width")
    private int width;

    @SerializedName("height")
    private int height;

    @SerializedName("thumb_500_width")
    private int thumbWidth;

    @SerializedName("thumb_500_height")
    private int thumbHeight;

    @SerializedName("use_cache")
    private int useCache;

    @SerializedName("receiving_status")
    private String receivingStatus;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getThumbWidth() {
        return thumbWidth;
    }

    public int getThumbHeight() {
        return thumbHeight;
    }

    public boolean isUseCache() {
        return useCache == 1;
    }

    public String getReceivingStatus() {
        return receivingStatus;
    }
}
