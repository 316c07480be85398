/*
 * Holds the member's photos, which Gson fills from the "photos" key alongside what
 * MessageServerModel carries.
 */
package com.bratevan.net.mvp.models.photo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bratevan.net.mvp.models.MessageServerModel;

import java.util.ArrayList;
import java.util.List;

/**
 * MemberPhotos/GetPhotos: the member's photos in their order.
 */
public class GetPhotosModel extends MessageServerModel {

    /**
     * Gson keeps the order of the JSON array.
     */
    @SerializedName("photos")
    @Expose
    List<Photo> photos = new ArrayList<>();

    public List<Photo> getPhotos() {
        return photos;
    }
}
