package com.bratevan.net.mvp.models.gcm;

import com.bratevan.net.mvp.models.user.User;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * The old screens' form of a push's data (the splash and the main host read it from the
 * "notificationDataModel" extra): the same keys as belrevia's NotificationDataModel, plus the member
 * the push is about.
 */
@Parcel
public class NotificationDataModel {

    @SerializedName("push_id") @Expose Integer pushId;
    @SerializedName("push_type") @Expose String pushType;
    @SerializedName("test_rnd_string") @Expose String testRndString;
    @SerializedName("member_id") @Expose Integer memberId;
    @SerializedName("init_member_id") @Expose Integer initMemberId;
    @SerializedName("secure_auth_hash") @Expose String secureAuthHash;
    @SerializedName("badge") @Expose int badge;
    @SerializedName("big_picture") @Expose String bigPicture;
    @SerializedName("icon") @Expose String icon;
    @SerializedName("title") @Expose String title;
    @SerializedName("body") @Expose String body;
    @SerializedName("click_action") @Expose String clickAction;
    @SerializedName("vibrate") @Expose int vibrate;
    @SerializedName("sound") @Expose String sound;
    @SerializedName("user") @Expose User user;

    public Integer getPushId() { return pushId; }
    public String getPushType() { return pushType; }
    public Integer getMemberId() { return memberId; }
    public Integer getInitMemberId() { return initMemberId; }
    public String getSecureAuthHash() { return secureAuthHash; }
    public User getUser() { return user; }
}
