package com.bratevan.net.mvp.models.gcm;

import com.bratevan.net.mvp.models.user.User;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * A push's data as the older screens get it (extra "notificationDataModel"): who it is for and
 * about, its type and texts, and the one-time hash that signs the member in from it.
 */
@Parcel
public class NotificationDataModel {

    @SerializedName("push_id")
    Integer pushId;

    @SerializedName("push_type")
    String pushType;

    @SerializedName("test_rnd_string")
    String testRndString;

    @SerializedName("member_id")
    Integer memberId;

    @SerializedName("init_member_id")
    Integer initMemberId;

    @SerializedName("user")
    User user;

    @SerializedName("secure_auth_hash")
    String secureAuthHash;

    @SerializedName("badge")
    int badge;

    @SerializedName("big_picture")
    String bigPicture;

    @SerializedName("icon")
    String icon;

    @SerializedName("title")
    String title;

    @SerializedName("body")
    String body;

    @SerializedName("click_action")
    String clickAction;

    @SerializedName("vibrate")
    int vibrate;

    @SerializedName("sound")
    String sound;

    public Integer getPushId() {
        return pushId;
    }

    public String getPushType() {
        return pushType;
    }

    public Integer getMemberId() {
        return memberId;
    }

    public Integer getInitMemberId() {
        return initMemberId;
    }

    public User getUser() {
        return user;
    }

    public String getSecureAuthHash() {
        return secureAuthHash;
    }
}
