package com.bratevan.net.mvp.models.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bratevan.net.mvp.models.gifts.Gift;
import com.bratevan.net.mvp.models.payments.Price;
import com.bratevan.net.mvp.models.photo.Photo;
import com.bratevan.net.mvp.models.user.automobile.Car;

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

    /** How far the member is, as the search list shows it ("12 km"); empty when not known. */
    /** 1 while the member's "bold" (highlighted profile) service is on. */
    @SerializedName("bold")
    @Expose
    int bold;

    /** The photos a bold member's avatar switches through. */
    @SerializedName("bold_photos")
    @Expose
    List<Photo> boldPhotos;


    @SerializedName("abonement_prices")
    @Expose
    List<Price> abonementPrices;

    @SerializedName("about_yourself")
    @Expose
    AboutYourself aboutYourself;

    @SerializedName("can_send_gift")
    @Expose
    Integer canSendGift;

    @SerializedName("country_born")
    @Expose
    List<PropertyList> countryBorn;

    @SerializedName("default_search_with_photo")
    @Expose
    int defaultSearchWithPhoto;

    @SerializedName("distance")
    @Expose
    String distance;

    @SerializedName("distance_short")
    @Expose
    String distanceShort;

    @SerializedName("dob_can_change")
    @Expose
    int dobCanChange;

    @SerializedName("gifts_from")
    @Expose
    List<Gift> giftsFrom;

    @SerializedName("gender_can_change")
    @Expose
    List<PropertyList> genderCanChange;

    @SerializedName("height")
    @Expose
    Integer height;

    @SerializedName("like_status")
    @Expose
    String likeStatus;

    @SerializedName("member_owner_contact")
    @Expose
    String memberOwnerContact;

    @SerializedName("password")
    @Expose
    String password;

    @SerializedName("profile_template")
    @Expose
    ProfileTemplate profileTemplate;

    @SerializedName("received_like_status")
    @Expose
    String receivedLikeStatus;

    @SerializedName("search_position_country_title")
    @Expose
    String searchPositionCountryTitle;

    @SerializedName("share_to_friend")
    @Expose
    ShareToFriend shareToFriend;

    @SerializedName("status")
    @Expose
    Integer status;

    @SerializedName("username")
    @Expose
    String username;

    @SerializedName("weight")
    @Expose
    Integer weight;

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

    /**
     * What of the member is confirmed (photo, e-mail, phone, social networks).
     */
    @SerializedName("profile_verified_details")
    @Expose
    ProfileVerifiedDetails profileVerifiedDetails;

    public ProfileVerifiedDetails getProfileVerifiedDetails() {
        return profileVerifiedDetails;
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

    // ---- the signed-in member's own account, as UserCommand keeps it ----

    @SerializedName("look")
    @Expose
    Look look;

    @SerializedName("welcome_message")
    @Expose
    WelcomeMessage welcomeMessage;

    @SerializedName("ext_params")
    @Expose
    List<ExtParam> extParams;

    @SerializedName("car")
    @Expose
    Car car;

    /** "open" while the member's subscription is paid. */
    @SerializedName("abonement_status")
    @Expose
    String abonementStatus;

    @SerializedName("abonement_paid_till")
    @Expose
    String abonementPaidTill;

    /** The member's coins. */
    @SerializedName("balance")
    @Expose
    Integer balance;

    /** The trial subscription the paywall offers first; absent once it is used. */
    @SerializedName("trial_tariff")
    @Expose
    TrialTariff trialTariff;

    /** "metric", "british" or "mixed". */
    @SerializedName("units")
    @Expose
    String units;

    /** The screen the app opens on: "search" or "like_or_not". */
    @SerializedName("app_default_screen")
    @Expose
    String appDefaultScreen;

    @SerializedName("app_default_search_cols")
    @Expose
    int appDefaultSearchCols;

    /** "yes" when the member may send images in chats. */
    @SerializedName("messages_images")
    @Expose
    String messagesImages;

    @SerializedName("profile_progress")
    @Expose
    Integer profileProgress;

    /** 1 while a change of e-mail waits for its confirmation. */
    @SerializedName("email_change")
    @Expose
    Integer emailChange;

    @SerializedName("search_position")
    @Expose
    Integer searchPosition;

    @SerializedName("search_position_title")
    @Expose
    String searchPositionTitle;

    /** The end of the bold service as the member reads it. */
    @SerializedName("bold_title")
    @Expose
    String boldTitle;

    @SerializedName("bold_for_hours")
    @Expose
    int boldForHours;

    @SerializedName("bold_till_timestamp")
    @Expose
    String boldTillTimestamp;

    @SerializedName("bold_in_past")
    @Expose
    boolean boldInPast;

    /** 1 while the member's "invisible" service is on. */
    @SerializedName("invisible")
    @Expose
    int invisible;

    @SerializedName("invisible_title")
    @Expose
    String invisibleTitle;

    @SerializedName("invisible_for_hours")
    @Expose
    int invisibleForHours;

    @SerializedName("invisible_till_timestamp")
    @Expose
    String invisibleTillTimestamp;

    public void setMainPhoto(Photo mainPhoto) {
        this.mainPhoto = mainPhoto;
    }

    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }

    public Integer getTotalPhotos() {
        return totalPhotos;
    }

    /** How far the member is, as the search list shows it ("12 km"); empty when not known. */
    public String getDistanceShort() {
        return distanceShort != null ? distanceShort : "";
    }

    public void setTotalPhotos(Integer totalPhotos) {
        this.totalPhotos = totalPhotos;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public Look getLook() {
        return look;
    }

    public void setLook(Look look) {
        this.look = look;
    }

    public WelcomeMessage getWelcomeMessage() {
        return welcomeMessage;
    }

    public List<ExtParam> getExtParams() {
        return extParams;
    }

    public void setExtParams(List<ExtParam> extParams) {
        this.extParams = extParams;
    }

    public Car getCar() {
        return car;
    }

    public String getAbonementStatus() {
        return abonementStatus;
    }

    public void setAbonementStatus(String abonementStatus) {
        this.abonementStatus = abonementStatus;
    }

    public String getAbonementPaidTill() {
        return abonementPaidTill;
    }

    public void setAbonementPaidTill(String abonementPaidTill) {
        this.abonementPaidTill = abonementPaidTill;
    }

    public Integer getBalance() {
        return balance;
    }

    public void setBalance(Integer balance) {
        this.balance = balance;
    }

    public TrialTariff getTrialTariff() {
        return trialTariff;
    }

    public String getUnits() {
        return units;
    }

    public String getAppDefaultScreen() {
        return appDefaultScreen;
    }

    public int getAppDefaultSearchCols() {
        return appDefaultSearchCols;
    }

    public String getMessagesImages() {
        return messagesImages;
    }

    public Integer getProfileProgress() {
        return profileProgress;
    }

    public Integer getEmailChange() {
        return emailChange;
    }

    public Integer getSearchPosition() {
        return searchPosition;
    }

    public void setSearchPosition(Integer searchPosition) {
        this.searchPosition = searchPosition;
    }

    public String getSearchPositionTitle() {
        return searchPositionTitle;
    }

    public void setSearchPositionTitle(String searchPositionTitle) {
        this.searchPositionTitle = searchPositionTitle;
    }

    public String getBoldTitle() {
        return boldTitle;
    }

    public void setBoldTitle(String boldTitle) {
        this.boldTitle = boldTitle;
    }

    public int getBoldForHours() {
        return boldForHours;
    }

    public void setBoldForHours(int boldForHours) {
        this.boldForHours = boldForHours;
    }

    public void setBoldTillTimestamp(String boldTillTimestamp) {
        this.boldTillTimestamp = boldTillTimestamp;
    }

    public boolean isBoldInPast() {
        return boldInPast;
    }

    public void setBoldInPast(boolean boldInPast) {
        this.boldInPast = boldInPast;
    }

    public boolean isInvisible() {
        return invisible == 1;
    }

    public void setInvisible(int invisible) {
        this.invisible = invisible;
    }

    public String getInvisibleTitle() {
        return invisibleTitle;
    }

    public void setInvisibleTitle(String invisibleTitle) {
        this.invisibleTitle = invisibleTitle;
    }

    public int getInvisibleForHours() {
        return invisibleForHours;
    }

    public void setInvisibleForHours(int invisibleForHours) {
        this.invisibleForHours = invisibleForHours;
    }

    public void setInvisibleTillTimestamp(String invisibleTillTimestamp) {
        this.invisibleTillTimestamp = invisibleTillTimestamp;
    }

    // ---- what the guests and gifts lists read ----

    /**
     * 1 when I keep this member among my favourites.
     */
    @SerializedName("favorite_status")
    @Expose
    Integer favoriteStatus;

    public Integer getFavoriteStatus() {
        return favoriteStatus;
    }

    public void setFavoriteStatus(Integer favoriteStatus) {
        this.favoriteStatus = favoriteStatus;
    }

    public String getUserOwnerContact() {
        return userOwnerContact;
    }

    /** How far the member is, as the server words it ("5 km"), and its short form. */
    public String getDistance() {
        return distance;
    }

    /** cm; null when not given. */
    public Integer getHeight() {
        return height;
    }

    /** My like of the member ("like", "dislike", ...), and the member's of me. */
    public String getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(String likeStatus) {
        this.likeStatus = likeStatus;
    }

    public String getReceivedLikeStatus() {
        return receivedLikeStatus;
    }

    public ShareToFriend getShareToFriend() {
        return shareToFriend;
    }

    public List<Gift> getGiftsFrom() {
        return giftsFrom;
    }

    public boolean isCanSendGift() {
        return canSendGift != null && canSendGift == 1;
    }

    /** A profile loaded in full (GetProfile "full") carries the member's parameters; list entries don't. */
    public boolean isFull() {
        return extParams != null;
    }

    /** The member looks for their own gender. */
    public boolean isGay() {
        return gender != null && gender.getId() != null && look != null && gender.getId().equals(look.getGender());
    }

    /** The roles chosen in the member's "gay_sex_role" parameter, joined; null when none. */
    public String getGayPartnerRole() {
        if (extParams == null) {
            return null;
        }
        for (ExtParam extParam : extParams) {
            if ("gay_sex_role".equals(extParam.getPropertyId()) && extParam.getPropertyList() != null) {
                return extParam.selectedValuesToString("");
            }
        }
        return null;
    }
}
