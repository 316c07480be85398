package com.bratevan.net.mvp.models.support;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

/**
 * A subject of a message to support under a subject, with its own sub-subjects; selected is 1 for
 * the chosen one.
 */
@Parcel
public class SubSubject {

    @SerializedName("id")
    @Expose
    Integer id;

    @SerializedName("title")
    @Expose
    String title;

    @SerializedName("selected")
    @Expose
    Integer selected;

    @SerializedName("sub_subject")
    @Expose
    List<SupportSubject> subSubject;
}
