/*
 * Gson fills the list from the answer's "manufacturers" key, next to the fields of
 * MessageServerModel. An answer without that key leaves the initial empty list, not null.
 */
package com.bratevan.net.mvp.models.user.automobile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bratevan.net.mvp.models.MessageServerModel;

import java.util.ArrayList;
import java.util.List;

/**
 * MemberProfile/GetCarSelectList: the car manufacturers with their models.
 */
public class ManufacturerModel extends MessageServerModel {

    @SerializedName("manufacturers")
    @Expose
    List<Manufacturer> manufacturers = new ArrayList<>();

    public List<Manufacturer> getManufacturers() {
        return manufacturers;
    }
}
