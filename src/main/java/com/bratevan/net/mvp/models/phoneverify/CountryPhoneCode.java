/*
 * Describes one country's dialling code as sent by the server. Gson fills the fields from their
 * keys. The class is both Serializable and a @Parcel type, whose wrapper reads and writes these
 * fields directly, so renaming or retyping a field affects both.
 */
package com.bratevan.net.mvp.models.phoneverify;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

import java.io.Serializable;

/**
 * A country's telephone code; the member's own country comes selected.
 */
@Parcel
public class CountryPhoneCode implements Serializable {

    @SerializedName("item_id")
    @Expose
    int itemId;

    @SerializedName("name")
    @Expose
    String name;

    @SerializedName("phone_code")
    @Expose
    String phoneCode;

    @SerializedName("flag_url")
    @Expose
    String flagUrl;

    /**
     * Sent as a number. isSelected treats only 1 as selected, so 0, 2 or any other value reads as
     * not selected.
     */
    @SerializedName("selected")
    @Expose
    int selected;

    public int getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getFlagUrl() {
        return flagUrl;
    }

    public boolean isSelected() {
        return selected == 1;
    }
}
