package com.bratevan.net.mvp.models.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * A member's gender as the server sends it: id 1 is male, 2 is female, with its title.
 */
@Parcel
public class Gender {

    public static final int MALE = 1;
    public static final int FEMALE = 2;

    @SerializedName("id")
    @Expose
    Integer id;

    @SerializedName("title")
    @Expose
    String title;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isMale() {
        return id != null && id == MALE;
    }
}
