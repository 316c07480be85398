/*
 * Wraps the repository's social-network confirmation calls into Singles run on the io scheduler.
 * Each verify method hands its repository request to remember. On a successful result, remember
 * passes the returned config to repository.confirmSocialNetworks before the caller sees it. It
 * also turns any request error into an error-state wrapper instead of a stream error.
 * getSocialNetworksConfig wraps the repository's config as a success state, and getToken reads the
 * stored auth token directly, with no scheduler.
 */
package com.bratevan.net.business.myprofile.confirmsocialnetwork;

import com.bratevan.net.models.EntitiesWrapper;
import com.bratevan.net.models.entities.myprofile.socialnetworks.SocialNetworksConfig;
import com.bratevan.net.repositories.myprofile.confirmsocialnetwork.ConfirmSocialNetworkRepository;

import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource;
import belrevia.core.utils.SchedulersProvider;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Confirms the member's social network accounts: the networks already confirmed, and sending a
 * network's sign-in answer to the server (a confirmed network is remembered at once).
 */
public class ConfirmSocialNetworkInteractor {

    private final ConfirmSocialNetworkRepository repository;
    private final SchedulersProvider schedulers;
    private final UserAppPreferencesDataSource userAppPreferencesDataSource;

    public ConfirmSocialNetworkInteractor(ConfirmSocialNetworkRepository repository,
                                          SchedulersProvider schedulers,
                                          UserAppPreferencesDataSource userAppPreferencesDataSource) {
        this.repository = repository;
        this.schedulers = schedulers;
        this.userAppPreferencesDataSource = userAppPreferencesDataSource;
    }

    /**
     * The member's session token (the Telegram sign-in page asks the server with it).
     */
    public String getToken() {
        return userAppPreferencesDataSource.getAuthToken();
    }

    @SuppressWarnings("unchecked")
    public Observable<EntitiesWrapper<SocialNetworksConfig>> getSocialNetworksConfig() {
        // The repository returns a raw Single, so it is cast to the config type; a failure here
        // stays a stream error, unlike the verify calls.
        return ((Single<SocialNetworksConfig>) repository.getConfig())
                .map(config -> new EntitiesWrapper<>(EntitiesWrapper.State.SUCCESS, config))
                .toObservable()
                .subscribeOn(schedulers.io());
    }

    public Single<EntitiesWrapper<SocialNetworksConfig>> verifyFacebook(String token) {
        return remember(repository.verifiedFacebook(token));
    }

    public Single<EntitiesWrapper<SocialNetworksConfig>> verifyGoogle(String token) {
        return remember(repository.verifiedGoogle(token));
    }

    public Single<EntitiesWrapper<SocialNetworksConfig>> verifyOk(String token) {
        return remember(repository.verifiedOk(token));
    }

    /**
     * TikTok and native VK hand the repository a code rather than a token.
     */
    public Single<EntitiesWrapper<SocialNetworksConfig>> verifyTiktok(String code) {
        return remember(repository.verifiedTikTok(code));
    }

    public Single<EntitiesWrapper<SocialNetworksConfig>> verifyNativeVk(String code) {
        return remember(repository.verifiedVk(code));
    }

    /**
     * A failed request becomes an error state of its own (network, timeout) rather than an error
     * of the stream.
     */
    @SuppressWarnings("unchecked")
    private Single<EntitiesWrapper<SocialNetworksConfig>> remember(Single verification) {
        return ((Single<EntitiesWrapper<SocialNetworksConfig>>) verification)
                .doOnSuccess(result -> {
                    // Only a success result is stored; an error-state result passes through
                    // untouched. Because doOnSuccess comes before onErrorReturn, a wrapper built
                    // from an error is never stored.
                    if (result.isSuccess()) {
                        repository.confirmSocialNetworks(result.getData());
                    }
                })
                .onErrorReturn(throwable -> new EntitiesWrapper<>(EntitiesWrapper.getErrorStateByThrowable(throwable)))
                .subscribeOn(schedulers.io());
    }
}
