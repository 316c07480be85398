package com.bratevan.net.mvp.models;

import com.google.gson.annotations.SerializedName;

/**
 * User/GetCountUnreadMessagesByMember: how many of the member's messages I have not read.
 */
public class CountUnreadMessagesModel extends MessageServerModel {

    @SerializedName("user_id")
    int userId;

    @SerializedName("unread_messages")
    int unreadMessages;

    public int getUserId() {
        return userId;
    }

    public int getUnreadMessages() {
        return unreadMessages;
    }
}
