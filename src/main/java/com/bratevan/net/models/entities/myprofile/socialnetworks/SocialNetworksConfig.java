/*
 * Turns the server's list of confirmed network names into six flags fixed at construction,
 * readable both as public final fields and through the getters.
 */
package com.bratevan.net.models.entities.myprofile.socialnetworks;

import java.util.Collection;

/**
 * Which of the member's social network accounts are confirmed.
 */
public class SocialNetworksConfig {

    /**
     * Set only in the constructor; a network whose name is absent, or an empty list, leaves its
     * flag false.
     */
    public final boolean facebookConfirmed;
    public final boolean googleConfirmed;
    public final boolean vkConfirmed;
    public final boolean okConfirmed;
    public final boolean telegramConfirmed;
    public final boolean tiktokConfirmed;

    /**
     * From the networks' names as the server sends them ("facebook", "google", "vkontakte",
     * "odnoklassniki", "telegram", "tiktok").
     */
    public SocialNetworksConfig(Collection<String> confirmed) {
        // Each flag is a contains check for one exact name, so extra names are ignored and
        // duplicates change nothing. Example: ["google", "telegram"] sets googleConfirmed and
        // telegramConfirmed, and the other four stay false.
        facebookConfirmed = confirmed.contains("facebook");
        googleConfirmed = confirmed.contains("google");
        vkConfirmed = confirmed.contains("vkontakte");
        okConfirmed = confirmed.contains("odnoklassniki");
        telegramConfirmed = confirmed.contains("telegram");
        tiktokConfirmed = confirmed.contains("tiktok");
    }

    public boolean isFacebookConfirmed() {
        return facebookConfirmed;
    }

    public boolean isGoogleConfirmed() {
        return googleConfirmed;
    }

    public boolean isVkConfirmed() {
        return vkConfirmed;
    }

    public boolean isOkConfirmed() {
        return okConfirmed;
    }

    public boolean isTelegramConfirmed() {
        return telegramConfirmed;
    }

    public boolean isTiktokConfirmed() {
        return tiktokConfirmed;
    }
}
