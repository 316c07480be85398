/*
 * Dagger module wiring push notifications: it builds two mappers with no arguments, a repository
 * combining the API service with both mappers, and an interactor that adds user preferences and
 * schedulers to that repository. PushNotificationsApiService, UserPreferences_ and
 * SchedulersProvider are taken as parameters but provided by no method here, so the enclosing
 * graph must supply them.
 */
package com.bratevan.net.di.pushnotifications;

import com.bratevan.net.business.pushnotifications.PushNotificationsInteractor;
import com.bratevan.net.data.pushnotifications.PushNotificationsApiService;
import com.bratevan.net.models.mappers.OnlyStatusResultMapper;
import com.bratevan.net.models.mappers.pushnotifications.SendPushNotificationsTokenMapper;
import com.bratevan.net.repositories.pushnotifications.PushNotificationsRepository;
import com.bratevan.net.utils.prefs.UserPreferences_;

import belrevia.core.utils.SchedulersProvider;

@dagger.Module
public class PushNotificationsModule {

    @dagger.Provides
    public OnlyStatusResultMapper createOnlyStatusResultMapper() {
        return new OnlyStatusResultMapper();
    }

    @dagger.Provides
    public SendPushNotificationsTokenMapper createSendPushNotificationsTokenMapper() {
        return new SendPushNotificationsTokenMapper();
    }

    /**
     * The mapper and tokenMapper parameters are satisfied by the two argument-free methods above.
     */
    @dagger.Provides
    public PushNotificationsRepository createRepository(PushNotificationsApiService service,
                                                        OnlyStatusResultMapper mapper,
                                                        SendPushNotificationsTokenMapper tokenMapper) {
        return new PushNotificationsRepository(service, mapper, tokenMapper);
    }


    /**
     * The repository argument is the one built by createRepository.
     */
    @dagger.Provides
    public PushNotificationsInteractor createInteractor(PushNotificationsRepository repository,
                                                 UserPreferences_ userPreferences,
                                                 SchedulersProvider schedulersProvider) {
        return new PushNotificationsInteractor(repository, userPreferences, schedulersProvider);
    }
}
