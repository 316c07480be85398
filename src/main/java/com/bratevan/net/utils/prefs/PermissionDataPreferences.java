package com.bratevan.net.utils.prefs;

import android.content.Context;

import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.LongPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;

/**
 * When the main screen last offered the permissions screen, and whether it should offer it at all.
 * Kept in the form of the generated preference classes beside it.
 */
public final class PermissionDataPreferences
    extends SharedPreferencesHelper
{

    public PermissionDataPreferences(Context context) {
        super(context.getSharedPreferences("PermissionDataPreferences", 0));
    }

    /**
     * True until the member has answered the permissions for good.
     */
    public BooleanPrefField showingPermissionScreen() {
        return booleanField("showingPermissionScreen", true);
    }

    /**
     * Epoch milliseconds of the last time the screen was offered; 0 when never.
     */
    public LongPrefField lastShowingPermissionScreen() {
        return longField("lastShowingPermissionScreen", 0L);
    }
}
