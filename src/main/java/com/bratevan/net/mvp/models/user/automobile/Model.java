package com.bratevan.net.mvp.models.user.automobile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * A car model of a manufacturer, as the car property lists it.
 */
@Parcel
public class Model {

    @SerializedName("id")
    @Expose
    int id;

    @SerializedName("title")
    @Expose
    String title;

    @SerializedName("highlight")
    @Expose
    int highlight;

    public Model() {
    }

    /**
     * The "not chosen" entry (id 0) the picker puts first.
     */
    public Model(String title) {
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getHighlight() {
        return highlight;
    }
}
