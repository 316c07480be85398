/*
 * Holds the ad configuration in memory. init loads it from a JSON string in user preferences, and
 * every set writes it back. Each placement has an availability check that walks the object chain
 * down to its ad settings, and a getter that returns that placement's AdsList only when the check
 * passes, otherwise null. Setting a model also posts an UPDATE_ADS_WITHOUT_REQUEST
 * MainActivityEvent. All accessors are synchronized on the instance; init and clearAdConfig are
 * not.
 */
package com.bratevan.net.utils.command;

import android.content.Context;

import com.google.gson.Gson;
import com.bratevan.net.mvp.events.MainActivityEvent;
import com.bratevan.net.mvp.models.ads.AdConfigModel;
import com.bratevan.net.mvp.models.ads.AdsList;
import com.bratevan.net.utils.prefs.UserPreferences_;

import org.greenrobot.eventbus.EventBus;

public class AdsCommand {
    private final static String LOG_TAG = AdsCommand.class.getSimpleName();

    /**
     * Must be assigned before init runs; AdsCommand_ sets it in init_.
     */
    protected UserPreferences_ userPreferences;

    Context context;

    /**
     * May be null, for example after clearAdConfig; every availability check tests for that before
     * dereferencing.
     */
    private AdConfigModel adConfigModel;

    public void init() {
        // Gson returns null for a null or empty string, so with nothing stored the model stays
        // null and every placement reports unavailable.
        adConfigModel = new Gson().fromJson(userPreferences.adsJson().get(), AdConfigModel.class);
    }

    public synchronized AdConfigModel getAdConfigModel() {
        return adConfigModel;
    }

    public synchronized void setAdConfigModel(AdConfigModel adConfigModel) {
        this.adConfigModel = adConfigModel;
        // Persists first so the stored JSON already matches the in-memory model when the event is
        // posted.
        saveAdConfig();
        EventBus.getDefault().post(new MainActivityEvent(MainActivityEvent.EventMain.UPDATE_ADS_WITHOUT_REQUEST));
    }

    /**
     * Each of the eight checks relies on && short-circuiting, so a null at any level (model, ads,
     * placement, settings) returns false instead of throwing a NullPointerException.
     */
    public synchronized boolean profileTopIsAvailable() {
        if (adConfigModel != null &&
                adConfigModel.getAds() != null &&
                adConfigModel.getAds().getProfileTop() != null &&
                adConfigModel.getAds().getProfileTop().getAdsSettings() != null){
            return true;
        }
        return false;
    }
    public synchronized boolean profileBottomIsAvailable() {
        if (adConfigModel != null &&
                adConfigModel.getAds() != null &&
                adConfigModel.getAds().getProfileBottom() != null &&
                adConfigModel.getAds().getProfileBottom().getAdsSettings() != null){
            return true;
        }
        return false;
    }

    public synchronized boolean searchListIsAvailable() {
        if (adConfigModel != null &&
                adConfigModel.getAds() != null &&
                adConfigModel.getAds().getSearchList() != null &&
                adConfigModel.getAds().getSearchList().getAdsSettings() != null){
            return true;
        }
        return false;
    }

    public synchronized boolean transitionFromSearchAvailable() {
        if (adConfigModel != null &&
                adConfigModel.getAds() != null &&
                adConfigModel.getAds().getTransitionFromSearch() != null &&
                adConfigModel.getAds().getTransitionFromSearch().getAdsSettings() != null){
            return true;
        }
        return false;
    }

    public synchronized boolean likeOrNotAvailable() {
        if (adConfigModel != null &&
                adConfigModel.getAds() != null   &&
                adConfigModel.getAds().getLikeOrNot() != null &&
                adConfigModel.getAds().getLikeOrNot().getAdsSettings() != null){
            return true;
        }
        return false;
    }

    public synchronized boolean contactListAvailable() {
        if (adConfigModel != null &&
                adConfigModel.getAds() != null   &&
                adConfigModel.getAds().getContactList() != null &&
                adConfigModel.getAds().getContactList().getAdsSettings() != null){
            return true;
        }
        return false;
    }

    public synchronized boolean guestListAvailable() {
        if (adConfigModel != null &&
                adConfigModel.getAds() != null   &&
                adConfigModel.getAds().getGuestList() != null &&
                adConfigModel.getAds().getGuestList().getAdsSettings() != null){
            return true;
        }
        return false;
    }

    public synchronized boolean likedMeListAvailable() {
        if (adConfigModel != null &&
                adConfigModel.getAds() != null   &&
                adConfigModel.getAds().getLikedMeList() != null &&
                adConfigModel.getAds().getLikedMeList().getAdsSettings() != null){
            return true;
        }
        return false;
    }

    /**
     * Getters run their check under the same lock, since synchronized is reentrant, so another
     * synchronized call cannot replace the model between check and read; a placement whose ad
     * settings are null yields null even when the list itself exists.
     */
    public synchronized AdsList getProfileTop() {
        if(profileTopIsAvailable()) {
            return adConfigModel.getAds().getProfileTop();
        }
        return null;
    }
    public synchronized AdsList getProfileBottom() {
        if(profileBottomIsAvailable()) {
            return adConfigModel.getAds().getProfileBottom();
        }
        return null;
    }
    public synchronized AdsList getAdsForSearchList() {
        if(searchListIsAvailable()) {
            return adConfigModel.getAds().getSearchList();
        }
        return null;
    }

    public synchronized AdsList getTransitionFromSearch(){
        if(transitionFromSearchAvailable()) {
            return adConfigModel.getAds().getTransitionFromSearch();
        }
        return null;
    }

    public synchronized AdsList getLikeOrnot() {
        if(likeOrNotAvailable()) {
            return adConfigModel.getAds().getLikeOrNot();
        }
        return null;
    }

    public synchronized AdsList getContactList(){
        if(contactListAvailable()) {
            return adConfigModel.getAds().getContactList();
        }
        return null;
    }

    public synchronized AdsList getGuestList() {
        if(guestListAvailable()) {
            return adConfigModel.getAds().getGuestList();
        }
        return null;
    }

    public synchronized AdsList getLikedMeList() {
        if(likedMeListAvailable()) {
            return adConfigModel.getAds().getLikedMeList();
        }
        return null;
    }

    private void saveAdConfig() {
        // Only called from setAdConfigModel, which holds the lock; a null model serializes to the
        // JSON text null, which the next init parses back to null.
        userPreferences.adsJson().put(new Gson().toJson(adConfigModel));
    }

    public void clearAdConfig(){
        adConfigModel = null;
        // Going through the setter also persists the null and posts the update event, so listeners
        // learn the ads are gone; the assignment above is repeated by the setter.
        setAdConfigModel(null);
    }
}
