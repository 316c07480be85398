package com.bratevan.net.di.myprofile.invisiblemember;

import com.bratevan.net.business.myprofile.invisiblemember.InvisibleMemberInteractor;
import com.bratevan.net.presentation.common.SchedulersProvider;
import com.bratevan.net.repositories.application.PrivateApplicationSettingsRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class InvisibleMemberModule {

    @Provides
    InvisibleMemberInteractor provideInvisibleMemberInteractor(PrivateApplicationSettingsRepository applicationSettingsRepository,
            SchedulersProvider schedulersProvider) {
        return new InvisibleMemberInteractor(applicationSettingsRepository, schedulersProvider);
    }
}
