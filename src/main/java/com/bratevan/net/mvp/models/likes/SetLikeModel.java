package com.bratevan.net.mvp.models.likes;

import com.bratevan.net.mvp.models.MessageServerModel;
import com.google.gson.annotations.SerializedName;

/**
 * LikeOrNot/SetLike: the like status now ("like", or "lock" when the day's free likes are used up)
 * and whether the member liked me back (a match).
 */
public class SetLikeModel extends MessageServerModel {

    @SerializedName("recipient_id")
    int recipientId;

    @SerializedName("like_status")
    String likeStatus;

    @SerializedName("is_match")
    boolean match;

    public int getRecipientId() {
        return recipientId;
    }

    public String getLikeStatus() {
        return likeStatus;
    }

    public boolean isMatch() {
        return match;
    }
}
