package com.bratevan.net.business.myprofile.invisiblemember;

import belrevia.core.utils.SchedulersProvider;
import com.bratevan.net.repositories.application.PrivateApplicationSettingsRepository;

/**
 * The dialog of going incognito: while it is in front, in-app notifications are held back (the purchase
 * itself goes through the REST service of its presenter).
 */
public class InvisibleMemberInteractor {

    private final PrivateApplicationSettingsRepository applicationSettingsRepository;
    private final SchedulersProvider schedulersProvider;

    public InvisibleMemberInteractor(PrivateApplicationSettingsRepository applicationSettingsRepository,
            SchedulersProvider schedulersProvider) {
        this.applicationSettingsRepository = applicationSettingsRepository;
        this.schedulersProvider = schedulersProvider;
    }

    public void setEnabledInnerNotification() {
        applicationSettingsRepository.setAllowInnerNotification(true);
    }

    public void setDisabledInnerNotification() {
        applicationSettingsRepository.setAllowInnerNotification(false);
    }
}
