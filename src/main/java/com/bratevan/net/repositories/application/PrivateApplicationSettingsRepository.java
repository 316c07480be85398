/*
 * Reads and writes the inner-notification setting and reads the billing-confirmation flag, passing
 * each call straight to SystemSettingsDataStore.
 */
package com.bratevan.net.repositories.application;

import com.bratevan.net.data.application.SystemSettingsDataStore;
import com.bratevan.net.presentation.common.SchedulersProvider;

public class PrivateApplicationSettingsRepository {

    private SystemSettingsDataStore systemSettingsDataStore;
    private SchedulersProvider schedulersProvider;

    @SuppressWarnings("WeakerAccess")
    public PrivateApplicationSettingsRepository(
            SystemSettingsDataStore systemSettingsDataStore,
            SchedulersProvider schedulersProvider) {
        this.systemSettingsDataStore = systemSettingsDataStore;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * Synchronous: the value comes from the data store on the calling thread, with no Rx wrapping.
     */
    public boolean isAllowedInnerNotification() {
        return systemSettingsDataStore.isAllowedShowInnerNotification();
    }

    public void setAllowInnerNotification(boolean isAllowed) {
        systemSettingsDataStore.setAllowedShowInnerNotification(isAllowed);
    }

    /**
     * Only a read is exposed for this flag; this class offers no setter for it.
     */
    public boolean isConfirmedBillingTransactions() {
        return systemSettingsDataStore.isConfirmedBillingTransactions();
    }
}
