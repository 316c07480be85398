package com.bratevan.net.mvp.models.likes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bratevan.net.mvp.models.MessageServerModel;
import com.bratevan.net.mvp.models.user.User;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

/**
 * LikeOrNot/GetLikesList: a page of the members who liked me (or whom I liked). Without a
 * subscription the server answers "need_abonement" with only the blurred photos of the likers.
 */
@Parcel
public class LikesModel extends MessageServerModel {

    @SerializedName("likes_list")
    @Expose
    List<User> likesList = new ArrayList<>();

    @SerializedName("photos_array")
    @Expose
    String[] photosArray;

    public List<User> getLikesList() {
        return likesList;
    }

    public String[] getPhotosArray() {
        return photosArray != null ? photosArray : new String[0];
    }
}
