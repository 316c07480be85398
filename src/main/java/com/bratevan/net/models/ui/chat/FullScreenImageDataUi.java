/*
 * Holds what the full-screen image viewer needs for one chat image, with plain getters and setters
 * and no checks. Its fields are package-private so the Parcelable wrapper in this package writes
 * and reads them directly.
 */
package com.bratevan.net.models.ui.chat;

import org.parceler.Parcel;

/**
 * A chat image opened full screen: its address, size and the shared-element transition name.
 */
@Parcel
public class FullScreenImageDataUi {

     String url;
     String transitionName;
     int width;
     int height;
     /**
      * Stored as given; nothing here derives it from width and height, so the three values can
      * disagree.
      */
     float ratio;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTransitionName() {
        return transitionName;
    }

    public void setTransitionName(String transitionName) {
        this.transitionName = transitionName;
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

    public float getRatio() {
        return ratio;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
