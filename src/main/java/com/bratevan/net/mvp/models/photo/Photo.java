/*
 * Holds one photo as the server's JSON describes it, through the Gson-annotated fields. It also
 * holds client-only state for showing the photo in a list: a local Uri, upload progress, a
 * message, a tag and a view type. Photo$$Parcelable packs every field, annotated or not, and
 * rebuilds the object through the no-argument constructor. The constructors and setters follow an
 * upload: the Uri constructor makes a local item in progress state, and setData swaps in the
 * server id and URLs and drops the local Uri. getViewType and getUri work out what to draw from
 * approve, viewType and isLocal.
 */
package com.bratevan.net.mvp.models.photo;

import android.net.Uri;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bratevan.net.utils.models.MyPhotoItemModel;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class Photo {

    public static enum MyPhotoItemType {
        VIEW_TYPE_ADD_PHOTO, VIEW_TYPE_PHOTO, VIEW_TYPE_PHOTO_PROGRESS, VIEW_TYPE_PHOTO_WAIT, VIEW_TYPE_ERROR, VIEW_TYPE_DOT
    }

    @SerializedName("photo_id")
    @Expose
    int photoId;

    @SerializedName("thumb_500x500")
    @Expose
    String thumb500x500;

    @SerializedName("photo")
    @Expose
    String photo;

    @SerializedName("thumb_250x250")
    @Expose
    String thumb250x250;

    @SerializedName("thumb_120x180")
    @Expose
    String thumb120x180;

    @SerializedName("order")
    @Expose
    Integer order;

    /**
     * Defaults to 0, so a photo built without an approve value counts as not approved in
     * getViewType.
     */
    @SerializedName("approve")
    @Expose
    Integer approve = 0;

    @SerializedName("is_avatar")
    @Expose
    Integer isAvatar;

    @SerializedName("selected")
    @Expose
    Integer selected;

    /**
     * Client-side state with no JSON key. uri holds a local file path, which getUri prefixes while
     * isLocal is true.
     */
    Uri uri;
    String message = "";
    /**
     * Starts as VIEW_TYPE_PHOTO, which getViewType turns into VIEW_TYPE_PHOTO_WAIT while approve
     * is not 1.
     */
    MyPhotoItemModel.MyPhotoItemType viewType = MyPhotoItemModel.MyPhotoItemType.VIEW_TYPE_PHOTO;
    float progress = 0;
    String tag;

    boolean isDeleting;
    boolean isLocal = false;

    /**
     * The constructor used when a photo is rebuilt from a parcel; read then assigns every field
     * directly.
     */
    @ParcelConstructor
    public Photo() {
        super();
    }

    /**
     * Fields that are not passed keep their defaults: message "", viewType VIEW_TYPE_PHOTO,
     * isLocal false.
     */
    public Photo(int photoId, String photo, String thumb120x180, String thumb250x250, Integer order, Integer approve) {
        super();
        this.photoId = photoId;
        this.photo = photo;
        this.thumb120x180 = thumb120x180;
        this.thumb250x250 = thumb250x250;
        this.order = order;
        this.approve = approve;
    }

    /**
     * Unlike the shorter constructors, this one overwrites message and viewType with whatever is
     * passed, null included.
     */
    public Photo(int photoId, String photo, String thumb120x180, String thumb250x250, Integer order, Integer approve, Integer isAvatar, Integer selected, Uri uri, String message, String tag, MyPhotoItemModel.MyPhotoItemType viewType, float progress, boolean isDeleting, boolean isLocal) {
        super();
        this.photoId = photoId;
        this.photo = photo;
        this.thumb120x180 = thumb120x180;
        this.thumb250x250 = thumb250x250;
        this.order = order;
        this.approve = approve;
        this.isAvatar = isAvatar;
        this.selected = selected;
        this.uri = uri;
        this.message = message;
        this.tag = tag;
        this.viewType = viewType;
        this.progress = progress;
        this.isDeleting = isDeleting;
        this.isLocal = isLocal;
    }

    /**
     * The same as the constructor above, except that it also sets thumb500x500.
     */
    public Photo(int photoId, String photo, String thumb120x180, String thumb250x250, String thumb500x500, Integer order, Integer approve, Integer isAvatar, Integer selected, Uri uri, String message, String tag, MyPhotoItemModel.MyPhotoItemType viewType, float progress, boolean isDeleting, boolean isLocal) {
        super();
        this.photoId = photoId;
        this.photo = photo;
        this.thumb120x180 = thumb120x180;
        this.thumb250x250 = thumb250x250;
        this.thumb500x500 = thumb500x500;
        this.order = order;
        this.approve = approve;
        this.isAvatar = isAvatar;
        this.selected = selected;
        this.uri = uri;
        this.message = message;
        this.tag = tag;
        this.viewType = viewType;
        this.progress = progress;
        this.isDeleting = isDeleting;
        this.isLocal = isLocal;
    }

    /**
     * approve stays at its default of 0, so getViewType reports the waiting state until approve is
     * set to 1.
     */
    public Photo(int photoId, String thumb120x180, String thumb250x250, String photo) {
        super();
        this.photoId = photoId;
        this.thumb120x180 = thumb120x180;
        this.thumb250x250 = thumb250x250;
        this.photo = photo;
    }

    /**
     * An item for a picture on the device that has not been uploaded yet. It starts in progress
     * state, which getViewType leaves alone because it only rewrites VIEW_TYPE_PHOTO.
     */
    public Photo(Uri uri, String photo) {
        this.uri = uri;
        this.photo = photo;
        this.viewType = MyPhotoItemModel.MyPhotoItemType.VIEW_TYPE_PHOTO_PROGRESS;
        isLocal = true;
    }

    /**
     * Changes the stored field, not just the result. For example, approve 0 with VIEW_TYPE_PHOTO
     * returns VIEW_TYPE_PHOTO_WAIT and keeps it, so setting approve to 1 later does not bring back
     * VIEW_TYPE_PHOTO. Any other type is returned unchanged.
     */
    public MyPhotoItemModel.MyPhotoItemType getViewType() {
        if (approve != 1) {
            if (viewType.equals(MyPhotoItemModel.MyPhotoItemType.VIEW_TYPE_PHOTO)) {
                viewType = MyPhotoItemModel.MyPhotoItemType.VIEW_TYPE_PHOTO_WAIT;
            }
        }
        return viewType;
    }

    /**
     * Switches a local item over to its server copy: it takes the server id and URLs, marks the
     * item as waiting, and clears the local state so getUri parses the photo URL from then on.
     * approve is not touched.
     */
    public void setData(int photoId, String thumb120x180, String thumb250x250, String photo) {
        this.photoId = photoId;
        this.thumb120x180 = thumb120x180;
        this.thumb250x250 = thumb250x250;
        this.photo = photo;
        this.viewType = MyPhotoItemModel.MyPhotoItemType.VIEW_TYPE_PHOTO_WAIT;
        isLocal = false;
        uri = null;
    }

    public Uri getUri(){
        if(isLocal){
            return Uri.parse("file://"+uri.toString());
        }else{
            return Uri.parse(photo);
        }
    }

    /**
     * Copies only the server-side fields, and a null argument changes nothing. Client state such
     * as uri, viewType, isLocal, isAvatar, selected and thumb500x500 is kept.
     */
    public void setPhotos(Photo data) {
        if (data != null) {
            this.photoId = data.photoId;
            this.photo = data.photo;
            this.thumb120x180 = data.thumb120x180;
            this.thumb250x250 = data.thumb250x250;
            this.order = data.order;
            this.approve = data.approve;
        }
    }

    /**
     * The picture a list shows: the 250px thumbnail, or the photo itself while it has none (a
     * photo still uploading shows its local file).
     */
    public String getThumbUrl() {
        return thumb250x250 != null && !thumb250x250.isEmpty() ? thumb250x250 : photo;
    }

    public boolean isSelectedAvatar() {
        // The null check must come first, because comparing the Integer with 1 unboxes it. A
        // missing value gives false.
        return selected != null && selected == 1;
    }

    public boolean isAvatar() {
        // Same null-first rule as isSelectedAvatar: only a stored 1 counts as the avatar.
        return isAvatar != null && isAvatar == 1;
    }

    public int getPhotoId() {
        return photoId;
    }

    public void setPhotoId(int photoId) {
        this.photoId = photoId;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getThumb120x180() {
        return thumb120x180;
    }

    public void setThumb120x180(String thumb120x180) {
        this.thumb120x180 = thumb120x180;
    }

    public String getThumb250x250() {
        return thumb250x250;
    }

    public void setThumb250x250(String thumb250x250) {
        this.thumb250x250 = thumb250x250;
    }

    public String getThumb500x500() {
        return thumb500x500;
    }

    public void setThumb500x500(String thumb500x500) {
        this.thumb500x500 = thumb500x500;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public Integer getApprove() {
        return approve;
    }

    public void setApprove(Integer approve) {
        this.approve = approve;
    }

    public Integer getIsAvatar() {
        return isAvatar;
    }

    public void setIsAvatar(Integer isAvatar) {
        this.isAvatar = isAvatar;
    }

    public Integer getSelected() {
        return selected;
    }

    public void setSelected(Integer selected) {
        this.selected = selected;
    }

    public void setUri(Uri uri){
        this.uri = uri;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setViewType(MyPhotoItemModel.MyPhotoItemType viewType) {
        this.viewType = viewType;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public boolean isDeleting() {
        return isDeleting;
    }

    public void setDeleting(boolean deleting) {
        isDeleting = deleting;
    }

    /**
     * Chooses the branch getUri takes. setData sets it back to false.
     */
    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }
}
