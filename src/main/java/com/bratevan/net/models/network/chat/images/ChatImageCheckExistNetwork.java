package com.bratevan.net.models.network.chat.images;

import com.bratevan.net.models.network.NetworkBase;
import com.google.gson.annotations.SerializedName;

/**
 * MessagesImages/CheckExists: whether the server already holds an image with this MD5, and its id.
 */
public class ChatImageCheckExistNetwork extends NetworkBase {

    @SerializedName("exists")
    private boolean exists;

    @SerializedName("image_id")
    private int imageId;

    public boolean isExists() {
        return exists;
    }

    public int getImageId() {
        return imageId;
    }
}
