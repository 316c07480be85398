/*
 * Plain holder for a member's search criteria, filled by Gson from the JSON keys shown and carried
 * between Android components by Look$$Parcelable. Fields are package-private so that wrapper can
 * set them directly.
 */
package com.bratevan.net.mvp.models.user;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Whom a member looks for: gender (1 male, 2 female), ages, region and aim.
 */
@Parcel
public class Look {

    /**
     * Compared by User.isGay with the member's own gender id, so both must use the same codes.
     */
    @SerializedName("gender")
    Integer gender;

    /**
     * Both age bounds are boxed, so an absent bound stays null instead of 0 and survives a parcel
     * round trip as null.
     */
    @SerializedName("age_from")
    Integer ageFrom;

    @SerializedName("age_to")
    Integer ageTo;

    /** The geo id of the region the member looks in. */
    @SerializedName("region_id")
    Integer regionId;

    /**
     * Kept next to regionId; nothing here checks that the name and id agree.
     */
    @SerializedName("region_name")
    String regionName;

    @SerializedName("target")
    String target;

    @SerializedName("gay_target")
    String gayTarget;

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public Integer getAgeFrom() {
        return ageFrom;
    }

    public void setAgeFrom(Integer ageFrom) {
        this.ageFrom = ageFrom;
    }

    public Integer getAgeTo() {
        return ageTo;
    }

    public void setAgeTo(Integer ageTo) {
        this.ageTo = ageTo;
    }

    public Integer getRegionId() {
        return regionId;
    }

    public void setRegionId(Integer regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getGayTarget() {
        return gayTarget;
    }

    public void setGayTarget(String gayTarget) {
        this.gayTarget = gayTarget;
    }
}
