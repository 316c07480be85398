/*
 * Gson fills the four fields from their JSON keys, using the empty constructor. The one-argument
 * constructor builds an entry that carries only a title and leaves highlight at 0.
 */
package com.bratevan.net.mvp.models.user.automobile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.parceler.Parcel;

/**
 * A car manufacturer with its models.
 */
@Parcel
public class Manufacturer {

    @SerializedName("id")
    @Expose
    int id;

    @SerializedName("title")
    @Expose
    String title;

    @SerializedName("highlight")
    @Expose
    int highlight;

    @SerializedName("models")
    @Expose
    ArrayList<Model> models;

    public Manufacturer() {
    }

    /**
     * The "not chosen" entry (id 0) the picker puts first.
     */
    public Manufacturer(String title) {
        this.title = title;
        // getModels() on this entry returns an empty list rather than null.
        this.models = new ArrayList<>();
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

    public ArrayList<Model> getModels() {
        return models;
    }
}
