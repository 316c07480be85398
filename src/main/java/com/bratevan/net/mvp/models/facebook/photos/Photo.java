package com.bratevan.net.mvp.models.facebook.photos;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

/**
 * A photo of the member's social network account chosen to be added to the profile: its address
 * there, its id in the network, and which network and account it comes from.
 */
@Parcel
public class Photo {

    String id;
    String url;
    String socialNetworkName;
    String socialNetworkId;

    @ParcelConstructor
    public Photo(String id, String url, String socialNetworkName, String socialNetworkId) {
        this.id = id;
        this.url = url;
        this.socialNetworkName = socialNetworkName;
        this.socialNetworkId = socialNetworkId;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getSocialNetworkName() {
        return socialNetworkName;
    }

    public String getSocialNetworkId() {
        return socialNetworkId;
    }
}
