/*
 * Gson model of the ads configuration: a ttl and an Ads object holding one AdGroupNetwork for each
 * of nine places, all read through accessors with no setters.
 */
package belrevia.core.network.api.domain.models.advertising;

import com.google.gson.annotations.SerializedName;

import belrevia.core.utils.rest.NetworkBase;

/**
 * The answer of User/GetCommonAdConfig: how long the config holds (ttl, seconds) and the ad
 * groups of each place. ads is missing when the member sees no ads.
 */
public class CommonAdConfigNetwork extends NetworkBase {
    /**
     * Boxed Integer, null when ttl is missing; unboxing that null to int throws
     * NullPointerException.
     */
    @SerializedName("ttl")
    private Integer ttl;

    @SerializedName("ads")
    private Ads ads;

    public Integer ttl() {
        return ttl;
    }

    public Ads ads() {
        return ads;
    }

    /**
     * Each place sits under its own key; a place left out of the answer stays null on its own, so
     * callers check each group separately.
     */
    public static class Ads {
        @SerializedName("list_ads")
        private AdGroupNetwork listAds;

        @SerializedName("my_profile")
        private AdGroupNetwork myProfile;

        @SerializedName("meeting_profile")
        private AdGroupNetwork meetingProfile;

        /**
         * The top and bottom profile banners are separate groups, each with its own settings and
         * items.
         */
        @SerializedName("top_profile_banner")
        private AdGroupNetwork topProfileBanner;

        @SerializedName("bottom_profile_banner")
        private AdGroupNetwork bottomProfileBanner;

        @SerializedName("contacts")
        private AdGroupNetwork contacts;

        @SerializedName("guests")
        private AdGroupNetwork guests;

        @SerializedName("likes")
        private AdGroupNetwork likes;

        @SerializedName("ad_in_profile")
        private AdGroupNetwork adInProfile;

        public AdGroupNetwork listAds() {
            return listAds;
        }

        public AdGroupNetwork myProfile() {
            return myProfile;
        }

        public AdGroupNetwork meetingProfile() {
            return meetingProfile;
        }

        public AdGroupNetwork topProfileBanner() {
            return topProfileBanner;
        }

        public AdGroupNetwork bottomProfileBanner() {
            return bottomProfileBanner;
        }

        public AdGroupNetwork contacts() {
            return contacts;
        }

        public AdGroupNetwork guests() {
            return guests;
        }

        public AdGroupNetwork likes() {
            return likes;
        }

        public AdGroupNetwork adInProfile() {
            return adInProfile;
        }
    }
}
