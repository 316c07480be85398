package com.bratevan.net.repositories.myprofile.confirmsocialnetwork;

import com.bratevan.net.data.myprofile.confirmsocialnetwork.ConfirmSocialNetworkApiService;
import com.bratevan.net.models.entities.myprofile.socialnetworks.SocialNetworksConfig;
import com.bratevan.net.data.myprofile.confirmsocialnetwork.SocialNetworkConfigDataStore;
import com.bratevan.net.models.mappers.myprofile.verifiedsocialnetworks.VerifiedSocialNetworkMapper;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.SingleEmitter;

/**
 * Holds the stored social network config and the verification calls; every verify call maps the
 * server reply through the same mapper.
 */
public class ConfirmSocialNetworkRepository {

    private SocialNetworkConfigDataStore configDataStore;
    private ConfirmSocialNetworkApiService apiService;
    private VerifiedSocialNetworkMapper verifiedNetworkMapper;

    public ConfirmSocialNetworkRepository(SocialNetworkConfigDataStore configDataStore, ConfirmSocialNetworkApiService apiService, VerifiedSocialNetworkMapper verifiedNetworkMapper) {
        this.configDataStore = configDataStore;
        this.apiService = apiService;
        this.verifiedNetworkMapper = verifiedNetworkMapper;
    }

    /**
     * Reads the config synchronously on subscribe, so the read runs on the subscriber's scheduler.
     */
    private void emitConfig(SingleEmitter e) {
        e.onSuccess(configDataStore.readConfig());
    }

    /**
     * Deferred: nothing is read until subscription, and each subscription reads again.
     */
    public Single getConfig() {
        return Single.create(this::emitConfig);
    }

    public void clearSocialNetworks() {
        configDataStore.clear();
    }

    public void resetSocialNetworks() {
        configDataStore.reset();
    }

    public void saveSocialNetworks() {
        configDataStore.save();
    }

    public void refreshSocialNetworks() { configDataStore.refresh(); }

    /**
     * Remembers the networks a confirmation's answer gave as confirmed.
     */
    public void confirmSocialNetworks(SocialNetworksConfig config) {
        List<String> networks = new ArrayList<>();
        if (config.isFacebookConfirmed()) networks.add("facebook");
        if (config.isGoogleConfirmed()) networks.add("google");
        if (config.isVkConfirmed()) networks.add("vkontakte");
        if (config.isOkConfirmed()) networks.add("odnoklassniki");
        if (config.isTelegramConfirmed()) networks.add("telegram");
        if (config.isTiktokConfirmed()) networks.add("tiktok");
        configDataStore.confirm(networks);
    }

    public void removeSocialNetworks() { configDataStore.remove(); }

    /**
     * The first two arguments are fixed request identifiers; the token is passed through
     * unchanged.
     */
    public Single verifiedFacebook(String token) {
        return apiService.verifyFacebook("SocialNetworks", "VerifiedNativeFB", token).map(verifiedNetworkMapper::toEntityModel);
    }

    public Single verifiedGoogle(String token) {
        return apiService.verifyGoogle("SocialNetworks", "VerifiedNativeGoogle", token).map(verifiedNetworkMapper::toEntityModel);
    }

    public Single verifiedOk(String token) {
        return apiService.verifyOk("SocialNetworks", "VerifiedNativeOK", token).map(verifiedNetworkMapper::toEntityModel);
    }

    /**
     * Takes an authorization code rather than a token, like verifiedVk.
     */
    public Single verifiedTikTok(String code) {
        return apiService.verifyTikTok("SocialNetworks", "VerifiedNativeTikTok", "YOUR_TIKTOK_CLIENT_KEY", code).map(verifiedNetworkMapper::toEntityModel);
    }

    public Single verifiedVk(String code) {
        return apiService.verifyVk("SocialNetworks", "VerifiedNativeVK", code).map(verifiedNetworkMapper::toEntityModel);
    }
}
