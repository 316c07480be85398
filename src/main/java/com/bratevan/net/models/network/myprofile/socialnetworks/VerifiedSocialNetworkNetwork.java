/*
 * Gson model adding the confirmed network names, as plain strings, to the NetworkBase envelope.
 */
package com.bratevan.net.models.network.myprofile.socialnetworks;

import com.bratevan.net.models.network.NetworkBase;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * SocialNetworks/VerifiedNative*: the member's confirmed networks after the confirmation.
 */
public class VerifiedSocialNetworkNetwork extends NetworkBase {

    @SerializedName("social_networks_verified")
    private List<String> socialNetworksVerified;

    /**
     * May be null, and VerifiedSocialNetworkMapper turns null into an empty list.
     */
    public List<String> getSocialNetworksVerified() {
        return socialNetworksVerified;
    }
}
