package com.bratevan.net.business.myprofile.topmember;

import belrevia.core.utils.SchedulersProvider;
import com.bratevan.net.repositories.application.PrivateApplicationSettingsRepository;

/**
 * The dialog of raising my profile to the top of the search: while it is in front, in-app notifications are held back (the purchase
 * itself goes through the REST service of its presenter).
 */
public class TopMemberInteractor {

    private final PrivateApplicationSettingsRepository applicationSettingsRepository;
    private final SchedulersProvider schedulersProvider;

    public TopMemberInteractor(PrivateApplicationSettingsRepository applicationSettingsRepository,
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
