/*
 * Commands the about-app presenter sends to its screen. Commands run once by default. Of the
 * commands declared here, only showSettings and showAppThemeName override that with
 * AddToEndSingleStrategy, so a view attached later gets the latest of each. The navigation, menu,
 * message, progress and error commands are never replayed after delivery.
 */
package com.bratevan.net.presentation.settings.about;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.bratevan.net.data.settings.about.AboutAppDataStore;
import com.bratevan.net.models.entities.settings.about.AboutAppSettings;
import com.bratevan.net.presentation.common.MenuListDialogFragment;
import com.bratevan.net.presentation.common.ParentMvpView;

/**
 * About the app (settings): the app's settings and links; each row opens its screen once.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface AboutAppView extends ParentMvpView {

    /**
     * This strategy must agree with the one AboutAppView$$State passes to ShowSettingsCommand; the
     * two are set in separate places.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void showSettings(AboutAppSettings settings);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showAppThemeName(String themeName);

    void showAppThemeMenu(MenuListDialogFragment.MenuData<AboutAppDataStore.AppTheme> menuData);

    void openUnitsSettings();

    void openStartScreenSettings();

    void openReviews();

    void openAgreement();

    void openPrivacy();

    void openLanguage();

    void openDeveloperSettings();

    void showMessage(String s);

    void showProgress();

    void hideProgress();

    void showError();
}
