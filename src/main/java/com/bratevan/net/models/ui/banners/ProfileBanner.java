package com.bratevan.net.models.ui.banners;

/**
 * A banner of the profile screen as an ad view shows it: the ad network's unit (code), or the
 * server's own image, and its size.
 */
public class ProfileBanner {

    private String code;
    private String imageUrl;
    private int width;
    private int height;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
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
}
