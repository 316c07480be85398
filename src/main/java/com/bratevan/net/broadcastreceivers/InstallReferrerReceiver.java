package com.bratevan.net.broadcastreceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.data.pushnotifications.PushNotificationChannelsDataStore;

import javax.inject.Inject;

/**
 * Gets the store's install referrer (com.android.vending.INSTALL_REFERRER). An "auth_hash" in it
 * is kept (persistent prefs referrerAuthHash) for the first launch to sign the member in with;
 * the registration reminders' push channel is created, since such an install comes from an
 * unfinished registration.
 */
public class InstallReferrerReceiver extends BroadcastReceiver {

    static final String ACTION_INSTALL_REFERRER = "com.android.vending.INSTALL_REFERRER";

    @Inject
    PushNotificationChannelsDataStore pushNotificationChannelsDataStore;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION_INSTALL_REFERRER.equals(intent.getAction())) {
            return;
        }
        BrateVanApplication.getComponentsManager().getInstallReferrerComponent().inject(this);
        String referrer = intent.getStringExtra("referrer");
        if (referrer == null || referrer.isEmpty()) {
            return;
        }
        // The referrer is a query string: "auth_hash=...&utm_source=..."
        String authHash = Uri.parse("?" + Uri.decode(referrer)).getQueryParameter("auth_hash");
        if (authHash != null && !authHash.isEmpty()) {
            BrateVanApplication.getPersistentDataPreferences().referrerAuthHash().put(authHash);
            pushNotificationChannelsDataStore.createRegistrationChannel();
        }
    }
}
