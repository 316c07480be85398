/*
 * Gson fills one AdsList per screen or list from the matching JSON key, and the getters hand them
 * out unchanged. Placements are independent: any one can be present while the others are absent.
 */
package com.bratevan.net.mvp.models.ads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The ad placements of the app; a placement the server leaves out shows no ads.
 */
public class Ads {

    /**
     * Top and bottom of the profile are separate keys, so the server can send ads for one and not
     * the other.
     */
    @SerializedName("profile_top")
    @Expose
    AdsList profileTop;

    @SerializedName("profile_bottom")
    @Expose
    AdsList profileBottom;

    @SerializedName("search_list")
    @Expose
    AdsList searchList;

    @SerializedName("transition_from_search")
    @Expose
    AdsList transitionFromSearch;

    @SerializedName("like_or_not")
    @Expose
    AdsList likeOrNot;

    @SerializedName("contact_list")
    @Expose
    AdsList contactList;

    @SerializedName("guest_list")
    @Expose
    AdsList guestList;

    @SerializedName("liked_me_list")
    @Expose
    AdsList likedMeList;

    /**
     * Every getter returns its field as is, which is null when that key was absent from the
     * answer.
     */
    public AdsList getProfileTop() {
        return profileTop;
    }

    public AdsList getProfileBottom() {
        return profileBottom;
    }

    public AdsList getSearchList() {
        return searchList;
    }

    public AdsList getTransitionFromSearch() {
        return transitionFromSearch;
    }

    public AdsList getLikeOrNot() {
        return likeOrNot;
    }

    public AdsList getContactList() {
        return contactList;
    }

    public AdsList getGuestList() {
        return guestList;
    }

    public AdsList getLikedMeList() {
        return likedMeList;
    }
}
