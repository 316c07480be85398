package com.bratevan.net.mvp.models.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

import java.util.ArrayList;
import java.util.List;

/**
 * What of a member is confirmed: each status is 1 when confirmed. socialNetworksVerified names
 * the confirmed networks ("facebook", "google", "vkontakte", "odnoklassniki", "telegram",
 * "tiktok"); the phone link opens the phone confirmation.
 */
@Parcel
public class ProfileVerifiedDetails {

    @SerializedName("phone")
    @Expose
    int phone;

    @SerializedName("phone_verified_link")
    @Expose
    String phoneVerifiedLink;

    @SerializedName("phone_verified_number")
    @Expose
    String phoneVerifiedNumber;

    @SerializedName("photo")
    @Expose
    int photo;

    @SerializedName("social_networks")
    @Expose
    int socialNetworks;

    @SerializedName("social_networks_verified")
    @Expose
    ArrayList<String> socialNetworksVerified = new ArrayList<>();

    @SerializedName("email")
    @Expose
    int email;

    public int getPhone() {
        return phone;
    }

    public String getPhoneVerifiedLink() {
        return phoneVerifiedLink;
    }

    public String getPhoneVerifiedNumber() {
        return phoneVerifiedNumber;
    }

    public int getPhoto() {
        return photo;
    }

    public int getSocialNetworks() {
        return socialNetworks;
    }

    public List<String> getSocialNetworksVerified() {
        return socialNetworksVerified;
    }

    public int getEmail() {
        return email;
    }

    /**
     * At least one thing is confirmed.
     */
    public boolean isLeastOne() {
        return phone == 1 || photo == 1 || socialNetworks == 1 || email == 1;
    }
}
