/*
 * Module for the like-match subcomponent that builds a LikeMatchInteractor around the private
 * application settings repository.
 */
package com.bratevan.net.di.likematch;

import com.bratevan.net.business.likematch.LikeMatchInteractor;
import com.bratevan.net.repositories.application.PrivateApplicationSettingsRepository;

import dagger.Provides;

@dagger.Module
public class LikeMatchModule {

    /**
     * With LikeMatchScope, one interactor is created per LikeMatchComponent instance and reused
     * for every injection through that component.
     */
    @Provides
    @LikeMatchScope
    public LikeMatchInteractor provideLikeMatchInteractor(PrivateApplicationSettingsRepository privateApplicationSettingsRepository){
        return new LikeMatchInteractor(privateApplicationSettingsRepository);
    }

}
