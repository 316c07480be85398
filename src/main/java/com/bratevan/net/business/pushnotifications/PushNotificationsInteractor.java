/*
 * Sends the device's push token to the server through the repository. When user preferences hold
 * no auth token it takes the guest call; otherwise it takes the member call. The chosen Single is
 * then subscribed on the io scheduler.
 */
package com.bratevan.net.business.pushnotifications;

import com.bratevan.net.repositories.pushnotifications.PushNotificationsRepository;
import com.bratevan.net.utils.prefs.UserPreferences_;

import belrevia.core.utils.SchedulersProvider;

import com.bratevan.net.models.entities.pushnotifications.SendPushNotificationsTokenEntity;
import io.reactivex.Single;

public class PushNotificationsInteractor {

    private PushNotificationsRepository repository;
    private UserPreferences_ userPreferences;
    private SchedulersProvider schedulersProvider;

    public PushNotificationsInteractor(PushNotificationsRepository repository, UserPreferences_ userPreferences,
                                       SchedulersProvider schedulersProvider) {
        this.repository = repository;
        this.userPreferences = userPreferences;
        this.schedulersProvider = schedulersProvider;
    }

    private Single<SendPushNotificationsTokenEntity> registerDevice(String token, String plat) {
        return repository.saveGuestDeviceHash(token, plat);
    }

    private Single<SendPushNotificationsTokenEntity> updateDevice(String token, String plat) {
        return repository.saveDeviceHash(token, plat);
    }

    public Single<SendPushNotificationsTokenEntity> sendPushToken(String token, String plat) {
        // getOr("") turns a missing auth token into an empty string, so a missing token and an
        // empty one both take the guest path. For example, with no token stored,
        // saveGuestDeviceHash is called.
        Single<SendPushNotificationsTokenEntity> stream = userPreferences.authToken().getOr("").isEmpty()
                ? registerDevice(token, plat)
                : updateDevice(token, plat);

        // Only the subscribe side is set here. No observeOn is applied, so results arrive on
        // whatever thread the stream emits on, and the caller must switch threads itself if it
        // needs to.
        return stream.subscribeOn(schedulersProvider.io());
    }
}
