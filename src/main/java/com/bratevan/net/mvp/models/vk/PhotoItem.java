package com.bratevan.net.mvp.models.vk;

import com.google.gson.annotations.SerializedName;

/**
 * One VK photo with the urls of its sizes; a size the photo lacks is null.
 */
public class PhotoItem {

    @SerializedName("id")
    long id;

    @SerializedName("photo_604")
    String photo604;

    @SerializedName("photo_807")
    String photo807;

    @SerializedName("photo_1280")
    String photo1280;

    public String getPhoto604() {
        return photo604;
    }

    public String getPhoto807() {
        return photo807;
    }

    public String getPhoto1280() {
        return photo1280;
    }
}
