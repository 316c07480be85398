/*
 * Binds HighlightedMemberInteractor for HighlightedMemberComponent from the private settings
 * repository and the schedulers, both of which the parent graph must supply.
 */
package com.bratevan.net.di.myprofile.highlightedmember;

import com.bratevan.net.business.myprofile.highlightedmember.HighlightedMemberInteractor;
import com.bratevan.net.repositories.application.PrivateApplicationSettingsRepository;

import belrevia.core.utils.SchedulersProvider;

import dagger.Module;
import dagger.Provides;

/**
 * The highlighted-member dialogs: whether the member's profile is highlighted, from the app's
 * private settings.
 */
@Module
public class HighlightedMemberModule {

    /**
     * Unscoped, so each injection point gets its own new interactor from this method.
     */
    @Provides
    public HighlightedMemberInteractor provideHighlightedMemberInteractor(PrivateApplicationSettingsRepository repository,
                                                                   SchedulersProvider schedulersProvider) {
        return new HighlightedMemberInteractor(repository, schedulersProvider);
    }
}
