/*
 * Gson reads the manufacturer and model from their "manufacturer" and "model" keys. The class has
 * only getters; Car$$Parcelable sets the fields directly.
 */
package com.bratevan.net.mvp.models.user.automobile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * The member's car: its manufacturer and model.
 */
@Parcel
public class Car {

    @SerializedName("manufacturer")
    @Expose
    Manufacturer manufacturer;

    @SerializedName("model")
    @Expose
    Model model;

    public Manufacturer getManufacturer() {
        return manufacturer;
    }

    public Model getModel() {
        return model;
    }
}
