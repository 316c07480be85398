package com.bratevan.net.mvp.models.contacts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bratevan.net.mvp.models.MessageServerModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Contacts/GetListContacts: a page of the member's dialogs (next_page says whether more follow).
 */
public class ContactsModel extends MessageServerModel {

    @SerializedName("contacts")
    @Expose
    List<Contact> contacts = new ArrayList<>();

    public List<Contact> getContacts() {
        return contacts;
    }
}
