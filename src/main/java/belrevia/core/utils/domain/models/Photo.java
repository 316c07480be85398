package belrevia.core.utils.domain.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A member's photo as the API sends it: the full photo and its thumbnail.
 */
public class Photo implements Serializable {

    @Expose
    @SerializedName("photo_id")
    protected int photoId;

    @Expose
    @SerializedName("photo")
    protected String photo;

    @Expose
    @SerializedName("thumb_250x250")
    protected String thumbUrl;

    public int getPhotoId() {
        return photoId;
    }

    public String getPhoto() {
        return photo;
    }

    /**
     * Falls back to the full photo when the answer has no thumbnail.
     */
    public String getThumbUrl() {
        return thumbUrl != null ? thumbUrl : photo;
    }
}
