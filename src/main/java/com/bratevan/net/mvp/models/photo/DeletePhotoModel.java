package com.bratevan.net.mvp.models.photo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bratevan.net.mvp.models.MessageServerModel;
import com.bratevan.net.mvp.models.user.User;

/**
 * MemberPhotos/DeletePhoto: the member after the photo is gone (its main photo may have changed).
 */
public class DeletePhotoModel extends MessageServerModel {

    @SerializedName("user")
    @Expose
    User user;

    public User getUser() {
        return user;
    }
}
