/*
 * Answers the about-app settings screen. The version, the legal and testimonial URLs and the units
 * come from the string resource provider. The default screen comes from the user command, and the
 * locale name from a lookup table. The theme is kept as an integer code in persistent preferences:
 * setAppTheme writes the code and asks the application to reapply the theme, while getAppTheme
 * reads it back. getAppTheme and getAvailableThemes both change their answer depending on whether
 * the device runs Android 10 or later.
 */
package com.bratevan.net.data.settings.about;

import android.os.Build;
import android.util.Log;

import com.bratevan.net.ContextHolder;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.data.applocale.AppLocaleState;
import com.bratevan.net.utils.command.UserCommand;
import com.bratevan.net.utils.prefs.PersistentDataPreferences_;

import com.bratevan.net.utils.ConstantManager;

import java.util.ArrayList;
import java.util.List;

public class AboutAppDataStoreFactory implements AboutAppDataStore {
    private ContextHolder contextHolder;
    private UserCommand userCommand;
    private PersistentDataPreferences_ persistentPreferences;
    private AboutAppStringResourcesProvider stringResources;
    private AppLocaleState appLocaleState;

    public AboutAppDataStoreFactory(ContextHolder contextHolder, UserCommand userCommand, PersistentDataPreferences_ persistentPreferences, AboutAppStringResourcesProvider stringResources, AppLocaleState appLocaleState) {
        this.contextHolder = contextHolder;
        this.userCommand = userCommand;
        this.persistentPreferences = persistentPreferences;
        this.stringResources = stringResources;
        this.appLocaleState = appLocaleState;
    }

    @Override
    public String getVersion() {
        return stringResources.getAppVersion();
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return stringResources.getPrivacyPolicyUrl();
    }

    @Override
    public void setAppTheme(AppTheme appTheme) {
        Log.e("setCurrentAppTheme", "appTheme " + appTheme);
        int value;

        // Maps the theme to its stored code: Light is 1, Dark is 2, and anything else is 0.
        // getAppTheme decodes the same codes, so the two methods must change together.
        if (appTheme instanceof AppTheme.Light) {
            value = 1;
        } else if (appTheme instanceof AppTheme.Dark) {
            value = 2;
        } else {
            value = 0;
        }

        Log.e("setCurrentAppTheme", "value "+ value);
        // The code is written before applyAppTheme is called, so a theme applied from the stored
        // preference sees the new value.
        persistentPreferences.appTheme().put(value);
        BrateVanApplication.getInstance().applyAppTheme();
    }

    @Override
    public String getTestimonialsUrl() {
        return stringResources.getTestimonialsUrl();
    }

    @Override
    public boolean isAppLocaleUpdateRequired() {
        // Always returns false, so callers are never told that a locale update is needed.
        return false;
    }

    @Override
    public String getCurrentLocaleName() {
        // The current locale is the lookup key. The result is a string resource id, which is
        // resolved through the context holder.
        int resId = ConstantManager.LOCALE_NAMES.get(appLocaleState.getCurrentLocale());
        return contextHolder.getString(resId);
    }

    @Override
    public String getAgreementUrl() {
        return stringResources.getAgreementUrl();
    }

    @Override
    public AppTheme getAppTheme() {
        // 0 = follow system, 1 = light, 2 = dark
        int value = persistentPreferences.appTheme().getOr(Integer.valueOf(0));

        // Below Android 10, a stored 0 is read as 1. For example, on API 28 with nothing stored,
        // getOr gives 0, the value becomes 1, and the method returns Light.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (value == 0) {
                // following the system theme needs Android 10, fall back to light
                value = 1;
            }
        }

        // Any code other than 1 or 2 maps to Auto, including unexpected codes on older devices.
        switch (value) {
            case 1:
                return AppTheme.Light.INSTANCE;
            case 2:
                return AppTheme.Dark.INSTANCE;
            default:
                return AppTheme.Auto.INSTANCE;
        }
    }

    @Override
    public String getDefaultScreen() {
        String result = stringResources.getSearchScreenTitle();

        // Only the variant like_or_not switches the title to the sympathy game. Any other variant
        // keeps the search title.
        if (userCommand.getDefaultScreenVariant().equals("like_or_not")) {
            result = stringResources.getGameOfSympathyTitle();
        }
        return result;
    }

    @Override
    public List getAvailableThemes() {
        List themes = new ArrayList();

        // Auto is offered only from Android 10, which matches the fallback in getAppTheme. The
        // order is Auto, Light, Dark, or just Light, Dark on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            themes.add(AppTheme.Auto.INSTANCE);
        }

        themes.add(AppTheme.Light.INSTANCE);
        themes.add(AppTheme.Dark.INSTANCE);

        return themes;
    }

    @Override
    public String getUnits() {
        return stringResources.getUnits();
    }
}
