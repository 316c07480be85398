package com.bratevan.net.mvp.models.support;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

/**
 * A subject of a message to support, with its narrower subjects (none for a final one).
 */
@Parcel
public class SupportSubject {

    @SerializedName("id")
    @Expose
    Integer id;

    @SerializedName("title")
    @Expose
    String title;

    @SerializedName("sub_subject")
    @Expose
    List<SupportSubject> subSubject;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<SupportSubject> getSubSubject() {
        return subSubject;
    }
}
