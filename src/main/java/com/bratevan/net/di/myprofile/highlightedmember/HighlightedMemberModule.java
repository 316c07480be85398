package com.bratevan.net.di.myprofile.highlightedmember;

import com.bratevan.net.business.myprofile.highlightedmember.HighlightedMemberInteractor;
import com.bratevan.net.presentation.common.SchedulersProvider;
import com.bratevan.net.repositories.application.PrivateApplicationSettingsRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class HighlightedMemberModule {

    @Provides
    HighlightedMemberInteractor provideHighlightedMemberInteractor(PrivateApplicationSettingsRepository applicationSettingsRepository,
            SchedulersProvider schedulersProvider) {
        return new HighlightedMemberInteractor(applicationSettingsRepository, schedulersProvider);
    }
}
