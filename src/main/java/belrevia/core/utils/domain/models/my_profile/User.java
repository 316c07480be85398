package belrevia.core.utils.domain.models.my_profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import belrevia.core.utils.domain.models.Photo;

import java.io.Serializable;
import java.util.List;

/**
 * Another member as lists and carousels show them (the names of the API's member object). Gender id
 * 1 is male, 2 female; role "support" marks the service's own support account.
 */
public class User implements Serializable {

    private static final int GENDER_MALE = 1;
    private static final String ROLE_SUPPORT = "support";

    /** {id, title} as the API sends the gender. */
    private static class GenderId implements Serializable {
        @Expose
        @SerializedName("id")
        int id;
    }

    @Expose
    @SerializedName("member_id")
    private int memberId;

    @Expose
    @SerializedName("username")
    private String username;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("age")
    private int age;

    @Expose
    @SerializedName("gender")
    private GenderId gender;

    @Expose
    @SerializedName("role")
    private String role;

    @Expose
    @SerializedName("online")
    private int online;

    @Expose
    @SerializedName("online_ago")
    private String onlineAgo;

    @Expose
    @SerializedName("main_photo")
    private Photo mainPhoto;

    @Expose
    @SerializedName("photos")
    private List<Photo> photos;

    @Expose
    @SerializedName("total_photos")
    private int totalPhotos;

    @Expose
    @SerializedName("bold")
    private int bold;

    @Expose
    @SerializedName("profile_verified")
    private int profileVerified;

    @Expose
    @SerializedName("favorite_status")
    private int favoriteStatus;

    @Expose
    @SerializedName("user_owner_contact")
    private String userOwnerContact;

    @Expose
    @SerializedName("location")
    private Location location;

    public int getMemberId() {
        return memberId;
    }

    public String getUsername() {
        return username;
    }

    public String getName() {
        return name;
    }

    public int getAge() {
        return age;
    }

    public boolean isMale() {
        return gender != null && gender.id == GENDER_MALE;
    }

    public boolean isSupport() {
        return ROLE_SUPPORT.equals(role);
    }

    /** 1 while the member is online. */
    public int getOnline() {
        return online;
    }

    public String getOnlineAgo() {
        return onlineAgo;
    }

    public Photo getMainPhoto() {
        return mainPhoto;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public int getTotalPhotos() {
        return totalPhotos;
    }

    public boolean isBold() {
        return bold == 1;
    }

    public boolean isProfileVerified() {
        return profileVerified == 1;
    }

    /** 1 when I keep the member among my favourites. */
    public int getFavoriteStatus() {
        return favoriteStatus;
    }

    public String getUserOwnerContact() {
        return userOwnerContact != null ? userOwnerContact : "";
    }

    /** Never null: a member without a region gets an empty one. */
    public Location getLocation() {
        return location != null ? location : new Location();
    }
}
