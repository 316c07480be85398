package com.bratevan.net.mvp.models.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bratevan.net.mvp.models.MessageServerModel;

/**
 * The answer of the sign-in and registration tasks: the envelope, the member's auth token and the
 * member. grab_photos ("yes"/"no") comes only from ExistInSocialNetwork and asks the app to upload
 * the social network avatar.
 */
public class UserModel extends MessageServerModel {

    @SerializedName("token")
    @Expose
    String token;

    @SerializedName("user")
    @Expose
    User user;

    @SerializedName("grab_photos")
    @Expose
    String grabPhotos = "no";

    public String getToken() {
        return token;
    }

    public User getUser() {
        return user;
    }

    public String getGrab_photos() {
        return grabPhotos;
    }
}
