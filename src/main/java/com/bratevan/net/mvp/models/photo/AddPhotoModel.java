package com.bratevan.net.mvp.models.photo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bratevan.net.mvp.models.MessageServerModel;

/**
 * The answer of an added photo (MemberPhotos/AddUrlPhoto, AddPhoto): the envelope and the stored
 * photo's id and urls, in the names of Photo.
 */
public class AddPhotoModel extends MessageServerModel {

    @SerializedName("photo_id")
    @Expose
    int photoId;

    @SerializedName("photo")
    @Expose
    String photo;

    @SerializedName("thumb_250x250")
    @Expose
    String thumb250x250;

    @SerializedName("thumb_120x180")
    @Expose
    String thumb120x180;

    public int getPhotoId() {
        return photoId;
    }

    public String getPhoto() {
        return photo;
    }

    public String getThumb250x250() {
        return thumb250x250;
    }

    public String getThumb120x180() {
        return thumb120x180;
    }
}
