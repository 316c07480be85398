/*
 * Wires the profile screen's objects: two mappers feed ProfileRepository, which together with an
 * advertising repository feeds ProfileInteractor. All four bindings carry ProfileScope, so within
 * one ProfileComponent the interactor and any other consumer get the same repository and mapper
 * instances. ProfileApiService, UserInteractionStatusMapper, AdvertisingRepository and
 * SchedulersProvider have no provider here and must come from outside this module.
 */
package com.bratevan.net.di.profile;

import com.bratevan.net.business.profile.ProfileInteractor;
import com.bratevan.net.data.profile.ProfileApiService;
import com.bratevan.net.models.mappers.myprofile.UserInteractionStatusMapper;
import com.bratevan.net.models.mappers.profile.UserProfileMapper;
import com.bratevan.net.models.mappers.profile.onlinestatus.OnlineStatusMapper;
import com.bratevan.net.presentation.common.SchedulersProvider;
import com.bratevan.net.repositories.advertising.AdvertisingRepository;
import com.bratevan.net.repositories.profile.ProfileRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class ProfileModule {

    /**
     * A new interactor is built only on the first request in a component; because of ProfileScope,
     * later requests reuse it.
     */
    @ProfileScope
    @Provides
    public ProfileInteractor provideInteractor(final ProfileRepository profileRepository,
                                        final AdvertisingRepository advertisingRepository,
                                        final SchedulersProvider schedulersProvider) {
        return new ProfileInteractor(profileRepository, advertisingRepository, schedulersProvider);
    }

    @ProfileScope
    @Provides
    public ProfileRepository provideProfileRepository(final ProfileApiService profileApiService,
                                               final UserProfileMapper userProfileMapper,
                                               final UserInteractionStatusMapper userInteractionStatusMapper,
                                               final OnlineStatusMapper onlineStatusMapper) {
        return new ProfileRepository(profileApiService, userProfileMapper,
                userInteractionStatusMapper, onlineStatusMapper);
    }

    /**
     * The mappers take no arguments, so each component builds exactly one of each on first use.
     */
    @ProfileScope
    @Provides
    public UserProfileMapper provideUserProfileMapper() {
        return new UserProfileMapper();
    }

    @ProfileScope
    @Provides
    public OnlineStatusMapper provideOnlineStatusMapper() {
        return new OnlineStatusMapper();
    }
}
