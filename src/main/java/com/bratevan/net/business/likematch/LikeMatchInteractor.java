/*
 * Stores whether inner notifications are allowed, through the injected private settings
 * repository: one method writes true and the other writes false, and no other state is kept here.
 */
package com.bratevan.net.business.likematch;

import com.bratevan.net.repositories.application.PrivateApplicationSettingsRepository;

public class LikeMatchInteractor {

    private PrivateApplicationSettingsRepository applicationSettingsRepository;

    public LikeMatchInteractor(PrivateApplicationSettingsRepository applicationSettingsRepository) {
        this.applicationSettingsRepository = applicationSettingsRepository;
    }

    public void setEnabledInnerNotification(){
        this.applicationSettingsRepository.setAllowInnerNotification(true);
    }

    public void setDisabledInnerNotification(){
        this.applicationSettingsRepository.setAllowInnerNotification(false);
    }

}
