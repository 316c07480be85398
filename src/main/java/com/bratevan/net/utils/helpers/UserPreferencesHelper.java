package com.bratevan.net.utils.helpers;

import com.bratevan.net.BrateVanApplication_;
import com.bratevan.net.mvp.models.user.UserModel;
import com.bratevan.net.utils.prefs.UserPreferences_;

/**
 * Stores what a successful sign-in or registration answer gives: the auth token that every later
 * call sends, and the member it belongs to.
 */
public class UserPreferencesHelper {

    private static final String LOG_TAG = UserPreferencesHelper.class.getSimpleName();

    /**
     * Returns false, storing nothing, when the answer lacks the token or the member, or when the
     * token could not be written.
     */
    public static boolean fillUserPreferences(UserModel userModel) {
        if (userModel.getToken() == null || userModel.getToken().isEmpty() || userModel.getUser() == null) {
            return false;
        }
        UserPreferences_ userPreferences = BrateVanApplication_.getUserPreferences();
        // commit, not apply: the caller goes on only once the token is on disk.
        if (!userPreferences.getSharedPreferences().edit()
                .putString(userPreferences.authToken().key(), userModel.getToken())
                .commit()) {
            return false;
        }
        BrateVanApplication_.getUserCommand().setUser(userModel.getUser(), LOG_TAG);
        return true;
    }
}
