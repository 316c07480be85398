/*
 * Holds a member's region as Gson reads it from the API's location object. Location$$Parcelable
 * rebuilds it through the three-argument constructor, and User.getLocation uses the empty
 * constructor for a member without a region.
 */
package belrevia.core.utils.domain.models.my_profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Where a member lives: the region's id and name (and its tag, when the API sends one).
 */
public class Location implements Serializable {

    @Expose
    @SerializedName("geo_id")
    private int geoId;

    @Expose
    @SerializedName("region_name")
    private String regionName;

    @Expose
    @SerializedName("region_name_tag")
    private String regionNameTag;

    public Location() {
    }

    public Location(int geoId, String regionName, String regionNameTag) {
        this.geoId = geoId;
        this.regionName = regionName;
        this.regionNameTag = regionNameTag;
    }

    public int getGeoId() {
        return geoId;
    }

    public String getRegionName() {
        // A missing name reads as "", so an empty Location shows blank text; the tag gets no such
        // fallback and may be null.
        return regionName != null ? regionName : "";
    }

    public String getRegionNameTag() {
        return regionNameTag;
    }
}
