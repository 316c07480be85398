/*
 * Shows the app-information settings screen and carries out the navigation its presenter asks for.
 * The generated subclass binds the views, wires the clicks and then calls updateFooter. Each click
 * goes to AboutAppPresenter, which calls back into the AboutAppView methods here. createPresenter
 * must run before the presenter exists, because it injects the interactor, context holder and
 * schedulers the presenter is built from. showSettings fills the rows and caches the three link
 * URLs that the open-link methods read later.
 */
package com.bratevan.net.presentation.settings.about;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.bratevan.net.ContextHolder;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.business.settings.about.AboutAppInteractor;
import com.bratevan.net.data.settings.about.AboutAppDataStore;
import com.bratevan.net.models.entities.settings.about.AboutAppSettings;
import com.bratevan.net.presentation.common.MenuListDialogFragment;
import com.bratevan.net.presentation.settings.changeapplocale.ChangeAppLocaleActivity;
import com.bratevan.net.ui.activities.settings.SettingsCheckboxActivity_;
import com.bratevan.net.ui.activities.settings.SettingsDeveloperActivity_;
import com.bratevan.net.ui.views.settings.ButtonSettingsView;
import com.bratevan.net.ui.views.settings.TextSettingsView;

import belrevia.core.utils.SchedulersProvider;
import belrevia.core.utils.presentation.OpenLinkKt;
import com.bratevan.net.presentation.common.MvpActivityBase;
import com.bratevan.net.mvp.models.setting.SettingCategoryModel;

import il.co.dateland.R;

import java.util.Calendar;

import org.androidannotations.annotations.EActivity;

@SuppressLint("Registered")
@EActivity
public class AboutAppActivity extends MvpActivityBase implements AboutAppView {

    AboutAppInteractor interactor;

    ContextHolder contextHolder;

    SchedulersProvider schedulersProvider;

    Toolbar toolbar;

    TextView versionText;

    TextView footerTextView;

    TextSettingsView metricSettings;

    ButtonSettingsView reviewsSettings;

    ButtonSettingsView agreementSettings;

    ButtonSettingsView privacySettings;

    TextSettingsView startScreenSettings;

    TextSettingsView languageSettings;
    TextSettingsView appThemeSettings;

    ButtonSettingsView developerSettings;

    View dividerDeveloper;

    private String reviewsUrl;
    private String agreementUrl;
    private String privacyUrl;

    AboutAppPresenter presenter;

    /**
     * Needs the bound views, so it runs only after view binding. It sets up the toolbar, fills the
     * rights-reserved string with the current calendar year as text, then sets the row titles.
     */
    void updateFooter(){
        setupToolbar();
        String currentYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        footerTextView.setText(getResources().getString(R.string.setting_all_right_reserved, currentYear));
        setRowTitles();
    }

    /** The rows' titles (the settings row views take theirs from code). */
    private void setRowTitles() {
        metricSettings.setTitle(getString(R.string.setting_button_units));
        startScreenSettings.setTitle(getString(R.string.setting_button_app_default_screen));
        languageSettings.setTitle(getString(R.string.about_app_titles_language));
        appThemeSettings.setTitle(getString(R.string.about_app_titles_app_theme));
        reviewsSettings.setTitle(getString(R.string.about_app_titles_reviews));
        agreementSettings.setTitle(getString(R.string.about_app_titles_agreement));
        privacySettings.setTitle(getString(R.string.about_app_titles_privacy));
        developerSettings.setTitle(getString(R.string.setting_category_developer));
    }

    void setupToolbar(){
        setSupportActionBar(toolbar);
        // The guard skips the up-arrow setup when no support action bar is present.
        if(getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(R.string.setting_category_app_info);
    }

    /**
     * The framework calls this through the presenter binder. Injection has to come first because
     * the constructor below reads the injected fields.
     */
    AboutAppPresenter createPresenter(){
         BrateVanApplication.getComponentsManager().getAboutAppComponent().inject(this);
        return new AboutAppPresenter(contextHolder, interactor, schedulersProvider);
    }

    @Override
    public void openUnitsSettings() {
        // The units screen and the start-screen screen open the same checkbox settings activity
        // and differ only in the title resource placed in this model.
        SettingCategoryModel categoryModel = new SettingCategoryModel(R.string.setting_button_units, null);
        SettingsCheckboxActivity_.intent(this)
                .settingCategoryModel(categoryModel)
                .start();
    }

    @Override
    public void showSettings(AboutAppSettings settings) {
        versionText.setText(settings.getVersion());
        metricSettings.setValue(settings.getUnits());
        startScreenSettings.setValue(settings.getStartScreen());
        languageSettings.setValue(settings.getInterfaceLanguage());
        final String themeName;
        // Light and Dark are matched by type, and any other theme value, including null, shows the
        // auto label. The presenter's themeName applies the same mapping.
        if (settings.getAppTheme() instanceof AboutAppDataStore.AppTheme.Light) {
            themeName = getResources().getString(R.string.settings_titles_app_theme_light);
        } else if (settings.getAppTheme() instanceof AboutAppDataStore.AppTheme.Dark) {
            themeName = getResources().getString(R.string.settings_titles_app_theme_dark);
        } else {
            themeName = getResources().getString(R.string.settings_titles_app_theme_auto);
        }
        appThemeSettings.setValue(themeName);
        // The developer row and its divider are shown or hidden together.
        developerSettings.setVisibility(settings.isDeveloperSettingsVisible() ? View.VISIBLE : View.GONE);
        dividerDeveloper.setVisibility(settings.isDeveloperSettingsVisible() ? View.VISIBLE : View.GONE);
        // Cached for openReviews, openAgreement and openPrivacy, so those links stay null until
        // the first showSettings call.
        reviewsUrl = settings.getReviewsUrl();
        agreementUrl = settings.getAgreementUrl();
        privacyUrl = settings.getPrivacyUrl();
    }

    @Override
    public void openStartScreenSettings() {
        SettingCategoryModel categoryModel = new SettingCategoryModel(R.string.setting_button_app_default_screen, null);
        SettingsCheckboxActivity_.intent(this)
                .settingCategoryModel(categoryModel)
                .start();
    }

    /**
     * Clicks go through the presenter rather than acting here, so every navigation step comes back
     * through the presenter's view state.
     */
    void onMetricClicked(){
        presenter.openMetricSettings();
    }

    void onStartScreenClicked(){
        presenter.openStartScreen();
    }

    void onAgreementClicked(){
        presenter.openAgreement();
    }

    void onPrivacyClicked(){
        presenter.openPrivacy();
    }


    void onReviewsClicked(){
        presenter.openReviews();
    }

    void onLanguageClicked(){
        presenter.openLanguage();
    }

    void onAppThemeClicked() {
        presenter.showThemeMenu();
    }

    void onDeveloperClicked(){
        presenter.openDeveloperSettings();
    }

    @Override
    public void openReviews(){
        // Opens whatever URL the last showSettings call stored.
        OpenLinkKt.openLink(AboutAppActivity.this, reviewsUrl);
    }

    @Override
    public void openAgreement(){
        OpenLinkKt.openLink(AboutAppActivity.this, agreementUrl);
    }

    @Override
    public void openPrivacy(){
        OpenLinkKt.openLink(AboutAppActivity.this, privacyUrl);
    }

    @Override
    public void openLanguage() {
        Intent changeLanguageIntent = new Intent(this, ChangeAppLocaleActivity.class);
        startActivity(changeLanguageIntent);
    }

    @Override
    public void showAppThemeMenu(MenuListDialogFragment.MenuData<AboutAppDataStore.AppTheme> menuData) {
        final DialogFragment fragment = MenuListDialogFragment.Companion.newInstance(menuData);
        // The listener is registered under the menu's request key, with this activity as its
        // lifecycle owner, before the dialog is shown, so the chosen item reaches
        // onAppThemeResult. A later registration under the same key replaces the earlier one.
        getSupportFragmentManager().setFragmentResultListener(
                menuData.getRequestKey(), AboutAppActivity.this,
                (requestKey, result) -> AboutAppActivity.this.onAppThemeResult(requestKey, result)
        );
        fragment.show(getSupportFragmentManager(), "AppThemeMenuListDialogFragment");
    }

    @Override
    public void showAppThemeName(String themeName) {
        appThemeSettings.setValue(themeName);
    }

    @Override
    public void openDeveloperSettings() {
        SettingsDeveloperActivity_.intentBuilder(this)
                .withTitle(getString(R.string.setting_category_developer))
                .start();
    }

    /**
     * Messages, progress and error callbacks from the presenter do nothing on this screen.
     */
    @Override
    public void showMessage(String s){

    }

    @Override
    public void showProgress(){

    }

    @Override
    public void hideProgress(){

    }

    @Override
    public void showError(){

    }

    @Override
    protected void onDestroy() {
        // Asks the components manager to reset the about-app component before the activity
        // finishes destroying.
        BrateVanApplication.getComponentsManager().resetAboutAppComponent();
        super.onDestroy();
    }

    /**
     * The dialog's result bundle carries the chosen item under the "MenuListDialogFragment_result"
     * key. The unchecked cast expects an item whose value is an AppTheme, and that value goes to
     * the presenter.
     */
    private void onAppThemeResult(String requestKey, Bundle result) {
        @SuppressWarnings("unchecked")
        final MenuListDialogFragment.MenuData.Item<AboutAppDataStore.AppTheme> item = (MenuListDialogFragment.MenuData.Item<AboutAppDataStore.AppTheme>) result.getSerializable("MenuListDialogFragment_result");
        presenter.setAppTheme(item.getValue());
    }
}
