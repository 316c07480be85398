/*
 * Holds a member's region id and name, city and country, filled by Gson from the JSON keys shown
 * and marked for Parceler. regionId is a boxed Integer, so a missing region stays null rather than
 * 0.
 */
package com.bratevan.net.mvp.models.user;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Where a member lives: the region (id and name) and the city.
 */
@Parcel
public class Location {

    @SerializedName("region_id")
    Integer regionId;

    @SerializedName("region_name")
    String regionName;

    @SerializedName("city")
    String city;

    /**
     * No setter exists, so this is filled only by JSON mapping or direct package-level access.
     */
    @SerializedName("country")
    String country;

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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }
}
