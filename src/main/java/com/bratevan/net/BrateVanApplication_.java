/*
 * Subclass that the platform starts as the application: onCreate stores it in a static slot and
 * fills the two preference fields, and then the parent's onCreate runs.
 */
package com.bratevan.net;

import com.bratevan.net.utils.prefs.PersistentDataPreferences_;
import com.bratevan.net.utils.prefs.UserPreferences_;

public final class BrateVanApplication_
    extends BrateVanApplication
{

    private static BrateVanApplication INSTANCE_;

    public static BrateVanApplication getInstance() {
        return INSTANCE_;
    }

    /**
     * Overwrites the static slot, so getInstance returns this value until onCreate stores a new
     * one.
     */
    public static void setForTesting(BrateVanApplication application) {
        INSTANCE_ = application;
    }

    /**
     * The fields are filled before BrateVanApplication.onCreate, which builds the graphs that read
     * them.
     */
    @Override
    public void onCreate() {
        INSTANCE_ = this;
        init_();
        super.onCreate();
    }

    private void init_() {
        this.userPreferences = new UserPreferences_(this);
        this.persistentDataPreferences = new PersistentDataPreferences_(this);
    }

}
