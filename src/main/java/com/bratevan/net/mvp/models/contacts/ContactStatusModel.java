/*
 * Carries a contact-status payload: a user id and an owner-contact string, added to the fields
 * inherited from MessageServerModel. Two enums name the status types and the add/remove actions,
 * and their toString gives a lowercase word in place of the constant name.
 */
package com.bratevan.net.mvp.models.contacts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bratevan.net.mvp.models.MessageServerModel;

public class ContactStatusModel extends MessageServerModel {
    @SerializedName("user_id")
    @Expose
    protected Integer userId;

    @SerializedName("user_owner_contact")
    @Expose
    protected String userOwnerContact;

    /**
     * Maps a presence flag to an action: true gives ADD ("add"), false gives REMOVE ("remove").
     */
    public static ActionStatusContact getAction(boolean present) {
        return present ? ActionStatusContact.ADD : ActionStatusContact.REMOVE;
    }

    /**
     * toString returns the stored text, so TypeStatusContact.FAVORITE prints as "favorite", not
     * "FAVORITE".
     */
    public enum TypeStatusContact {
        INBOX("inbox"),
        FAVORITE("favorite"),
        IGNORE("ignore"),
        DELETE("delete");

        private final String text;

        TypeStatusContact(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }
    }

    /**
     * Like TypeStatusContact, string conversion gives "add" or "remove".
     */
    public enum ActionStatusContact {
        ADD("add"),
        REMOVE("remove");

        private final String text;

        ActionStatusContact(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUserOwnerContact() {
        return userOwnerContact;
    }

    public void setUserOwnerContact(String userOwnerContact) {
        this.userOwnerContact = userOwnerContact;
    }
}
