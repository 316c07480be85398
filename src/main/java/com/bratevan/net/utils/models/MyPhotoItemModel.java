/*
 * Holds the state of one photo tile: a Photo, a Uri, a progress value, a tag and message, deleting
 * and local flags, and the MyPhotoItemType that selects its view. Each constructor presets a
 * different subset of fields, and getItems maps a list of Photo objects to tiles. The fields are
 * package-private so MyPhotoItemModel$$Parcelable can copy them directly. That reader builds
 * instances through the no-argument constructor.
 */
package com.bratevan.net.utils.models;

import android.net.Uri;

import com.bratevan.net.mvp.models.photo.Photo;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class MyPhotoItemModel {

    public enum MyPhotoItemType {
        VIEW_TYPE_ADD_PHOTO,
        VIEW_TYPE_PHOTO,
        VIEW_TYPE_PHOTO_PROGRESS,
        VIEW_TYPE_PHOTO_WAIT,
        VIEW_TYPE_ERROR,
        VIEW_TYPE_DOT
    }

    Photo photo;
    Uri uri;
    String tag, message;
    /**
     * Constructors that do not pass a view type leave it at VIEW_TYPE_PHOTO_PROGRESS.
     */
    MyPhotoItemType viewType = MyPhotoItemType.VIEW_TYPE_PHOTO_PROGRESS;
    float progress = 0;
    /**
     * Only isLocal takes the true initializer; isDeleting starts false.
     */
    boolean isDeleting, isLocal = true;


    @ParcelConstructor
    public MyPhotoItemModel() {
    }

    public MyPhotoItemModel(Photo photo, float progress, MyPhotoItemType viewType, String message, boolean isDeleting) {
        this.photo = photo;
        this.progress = progress;
        this.viewType = viewType;
        this.message = message;
        this.isDeleting = isDeleting;
    }

    public MyPhotoItemModel(Uri uri, Photo photo) {
        this.photo = photo;
        this.uri = uri;
    }

    /**
     * Tiles built from a Photo with an explicit type are marked non-local, unlike the Uri
     * constructor, which keeps isLocal true.
     */
    public MyPhotoItemModel(Photo photo, MyPhotoItemType viewType) {
        this.photo = photo;
        this.viewType = viewType;
        this.isLocal = false;
    }

    public MyPhotoItemModel(MyPhotoItemType viewType) {
        this.viewType = viewType;
    }

    public static List<MyPhotoItemModel> getItems(List<Photo> photos) {
        List<MyPhotoItemModel> myPhotoItemModelList = new ArrayList<>();
        for (Photo photo : photos) {
            // An approve value of exactly 1 gives VIEW_TYPE_PHOTO; any other value, such as 0 or
            // 2, gives VIEW_TYPE_PHOTO_WAIT. Every tile built here has isLocal false because it
            // uses the two-argument constructor.
            myPhotoItemModelList.add(new MyPhotoItemModel(photo, photo.getApprove() == 1 ? MyPhotoItemType.VIEW_TYPE_PHOTO : MyPhotoItemType.VIEW_TYPE_PHOTO_WAIT));
        }
        return myPhotoItemModelList;
    }

    public Photo getPhoto() {
        return photo;
    }

    public void setPhoto(Photo photo) {
        this.photo = photo;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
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

    public MyPhotoItemType getViewType() {
        return viewType;
    }

    public void setViewType(MyPhotoItemType viewType) {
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

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }
}
