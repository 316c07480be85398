package com.bratevan.net.models.entities.myprofile;

import com.bratevan.net.models.entities.EntityBase;

/**
 * The answer to User/SwitchContactStatus: the member and the list (inbox, favorite, ignore) they are now in.
 */
public class UserInteractionStatusEntity extends EntityBase {

    private int userId;
    private String userOwnerContact;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserOwnerContact() {
        return userOwnerContact;
    }

    public void setUserOwnerContact(String userOwnerContact) {
        this.userOwnerContact = userOwnerContact;
    }
}
