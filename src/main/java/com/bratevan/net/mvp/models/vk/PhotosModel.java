package com.bratevan.net.mvp.models.vk;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The "response" of VK's photos.get: the photos of an album.
 */
public class PhotosModel {

    @SerializedName("count")
    int count;

    @SerializedName("items")
    List<PhotoItem> items = new ArrayList<>();

    public List<PhotoItem> getItems() {
        return items;
    }
}
