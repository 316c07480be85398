/*
 * Builds a SendingGiftInteractor from the private application settings repository and the global
 * news data source, passing both straight to its constructor.
 */
package com.bratevan.net.di.sendinggift;

import com.bratevan.net.business.sendinggift.SendingGiftInteractor;
import com.bratevan.net.repositories.application.PrivateApplicationSettingsRepository;

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;

@dagger.Module
public class SendingGiftModule {

    /**
     * Creates a new interactor each time it is called.
     */
    public SendingGiftInteractor provideSendingGiftInteractor(PrivateApplicationSettingsRepository applicationSettingRepository,
                                                      GlobalNewsDataSource globalNewsDataSource){
        return new SendingGiftInteractor(applicationSettingRepository, globalNewsDataSource);
    }
}
