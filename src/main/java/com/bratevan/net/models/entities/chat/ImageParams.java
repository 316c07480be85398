package com.bratevan.net.models.entities.chat;

import org.parceler.Parcel;

/**
 * Size of a chat image: the full size, the 500 px thumbnail, their ratio (width / height) and whether
 * the server lets the app cache it.
 */
@Parcel
public class ImageParams {

     int width;
     int height;
     int thumbWidth;
     int thumbHeight;
     float ratio;
     boolean caching;

    public ImageParams() {
    }

    /**
     * A local image of this size, before the server knows it: the thumbnail is the image itself.
     */
    public ImageParams(int width, int height) {
        this.width = width;
        this.height = height;
        this.thumbWidth = width;
        this.thumbHeight = height;
        this.ratio = height > 0 ? (float) width / height : 1f;
        this.caching = true;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getThumbWidth() {
        return thumbWidth;
    }

    public void setThumbWidth(int thumbWidth) {
        this.thumbWidth = thumbWidth;
    }

    public int getThumbHeight() {
        return thumbHeight;
    }

    public void setThumbHeight(int thumbHeight) {
        this.thumbHeight = thumbHeight;
    }

    public float getRatio() {
        return ratio;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public boolean isCaching() {
        return caching;
    }

    public void setCaching(boolean caching) {
        this.caching = caching;
    }
}
