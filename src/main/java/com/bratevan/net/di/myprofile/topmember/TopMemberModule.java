/*
 * Supplies TopMemberInteractor to the dependency graph, building it from the private application
 * settings repository and the schedulers provider.
 */
package com.bratevan.net.di.myprofile.topmember;

import com.bratevan.net.business.myprofile.topmember.TopMemberInteractor;
import com.bratevan.net.presentation.common.SchedulersProvider;
import com.bratevan.net.repositories.application.PrivateApplicationSettingsRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class TopMemberModule {

    /**
     * Dagger passes both arguments from other bindings; returning null here would fail the
     * factory's not-null check.
     */
    @Provides
    @TopMemberScope
    public TopMemberInteractor provideTopMemberInteractor(PrivateApplicationSettingsRepository applicationSettingsRepository,
                                                   SchedulersProvider schedulersProvider) {
        return new TopMemberInteractor(applicationSettingsRepository, schedulersProvider);
    }

}
