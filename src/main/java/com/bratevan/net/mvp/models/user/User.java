package com.bratevan.net.mvp.models.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bratevan.net.mvp.models.photo.Photo;

import java.util.List;

import org.parceler.Parcel;

/**
 * A member as the server sends it under "user". Fields are package-private for User$$Parcelable.
 */
@Parcel
public class User {

    @SerializedName("member_id")
    @Expose
    Integer memberId;

    @SerializedName("name")
    @Expose
    String name;

    @SerializedName("email")
    @Expose
    String email;

    @SerializedName("gender")
    @Expose
    Gender gender;

    /** yyyy-MM-dd */
    @SerializedName("dob")
    @Expose
    String dob;

    @SerializedName("age")
    @Expose
    Integer age;

    @SerializedName("online")
    @Expose
    int online;

    @SerializedName("main_photo")
    @Expose
    Photo mainPhoto;

    @SerializedName("photos")
    @Expose
    List<Photo> photos;

    @SerializedName("total_photos")
    @Expose
    Integer totalPhotos;

    /** 1 while the member's "bold" (highlighted profile) service is on. */
    @SerializedName("bold")
    @Expose
    int bold;

    /** The photos a bold member's avatar switches through. */
    @SerializedName("bold_photos")
    @Expose
    List<Photo> boldPhotos;

    public Integer getMemberId() {
        return memberId;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public Gender getGender() {
        return gender;
    }

    public String getDob() {
        return dob;
    }

    public Integer getAge() {
        return age;
    }

    public Photo getMainPhoto() {
        return mainPhoto;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public boolean isMale() {
        return gender != null && gender.isMale();
    }

    public boolean isBold() {
        return bold == 1;
    }

    public void setBold(int bold) {
        this.bold = bold;
    }

    public List<Photo> getBoldPhotos() {
        return boldPhotos;
    }

    public void setBoldPhotos(List<Photo> boldPhotos) {
        this.boldPhotos = boldPhotos;
    }

    // ---- what the chat reads and updates ----

    @SerializedName("online_ago")
    @Expose
    String onlineAgo;

    @SerializedName("profile_verified")
    @Expose
    int profileVerified;

    @SerializedName("location")
    @Expose
    Location location;

    /**
     * The list this member is in for me: "inbox", "favorite", "ignore".
     */
    @SerializedName("user_owner_contact")
    @Expose
    String userOwnerContact;

    /**
     * "support" for the service's own account.
     */
    @SerializedName("role")
    @Expose
    String role;

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public boolean isOnline() {
        return online == 1;
    }

    public String getOnlineAgo() {
        return onlineAgo;
    }

    public void setOnlineAgo(String onlineAgo) {
        this.onlineAgo = onlineAgo;
    }

    public boolean isProfileVerified() {
        return profileVerified == 1;
    }

    public Location getLocation() {
        return location;
    }

    public boolean isSupport() {
        return "support".equals(role);
    }

    public boolean isFavorite() {
        return "favorite".equals(userOwnerContact);
    }

    public void setUserOwnerContact(String userOwnerContact) {
        this.userOwnerContact = userOwnerContact;
    }
}
