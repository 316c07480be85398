/*
 * Binds InvisibleMemberInteractor from the private settings repository and the schedulers; both
 * come from the graph this module is installed in.
 */
package com.bratevan.net.di.myprofile.invisiblemember;

import com.bratevan.net.business.myprofile.invisiblemember.InvisibleMemberInteractor;
import com.bratevan.net.repositories.application.PrivateApplicationSettingsRepository;

import belrevia.core.utils.SchedulersProvider;

import dagger.Module;
import dagger.Provides;

/**
 * The invisible-member dialog: whether the member browses unseen, from the app's private settings.
 */
@Module
public class InvisibleMemberModule {

    /**
     * Unscoped, so every request runs this method again and gets a new interactor.
     */
    @Provides
    public InvisibleMemberInteractor provideInvisibleMemberInteractor(PrivateApplicationSettingsRepository repository,
                                                               SchedulersProvider schedulersProvider) {
        return new InvisibleMemberInteractor(repository, schedulersProvider);
    }
}
