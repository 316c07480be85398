/*
 * Loads the about-app settings, pushes them to the view, and turns the view's click calls into
 * navigation commands on the view state. It registers on the default EventBus in its constructor
 * and unregisters in onDestroy. While registered, each UpdateSettingsEvent, delivered on the main
 * thread, reloads the settings. Settings also load on first view attach and after a theme change,
 * and each load adds a new subscription that is released on destroy. A theme change saves the
 * theme through the interactor, shows its name at once, then reloads.
 */
package com.bratevan.net.presentation.settings.about;

import com.arellomobile.mvp.InjectViewState;
import com.bratevan.net.ContextHolder;
import com.bratevan.net.business.settings.about.AboutAppInteractor;
import com.bratevan.net.data.settings.about.AboutAppDataStore;
import com.bratevan.net.models.entities.settings.about.AboutAppSettings;
import com.bratevan.net.mvp.events.UpdateSettingsEvent;
import com.bratevan.net.presentation.common.MenuListDialogFragment;

import belrevia.core.utils.SchedulersProvider;
import com.bratevan.net.presentation.common.ParentMvpPresenter;

import il.co.dateland.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@InjectViewState
public class AboutAppPresenter extends ParentMvpPresenter<AboutAppView> {

    private ContextHolder contextHolder;

    private AboutAppInteractor interactor;

    private SchedulersProvider schedulersProvider;

    AboutAppPresenter(ContextHolder contextHolder,
                      AboutAppInteractor interactor,
                      SchedulersProvider schedulersProvider) {
        // Registering here means onDestroy must unregister, or the bus keeps a reference to this
        // presenter.
        EventBus.getDefault().register(this);
        this.contextHolder = contextHolder;
        this.interactor = interactor;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * Light and Dark are matched by type, and any other theme value, including null, falls through
     * to the auto label.
     */
    private String themeName(AboutAppDataStore.AppTheme theme) {
        if (theme instanceof AboutAppDataStore.AppTheme.Light) {
            return contextHolder.getString(R.string.settings_titles_app_theme_light);
        } else if (theme instanceof AboutAppDataStore.AppTheme.Dark) {
            return contextHolder.getString(R.string.settings_titles_app_theme_dark);
        }
        return contextHolder.getString(R.string.settings_titles_app_theme_auto);
    }


    private void showSettings(AboutAppSettings entity) {
        getViewState().showSettings(entity);
    }

    public void setAppTheme(AboutAppDataStore.AppTheme theme) {
        interactor.setAppTheme(theme);
        // The chosen theme's name is shown at once, before the reload below delivers fresh
        // settings.
        getViewState().showAppThemeName(themeName(theme));
        subscribeSettings();
    }

    /**
     * Every call adds another subscription through unsubscribeOnDestroy. Results are observed on the UI
     * scheduler because showSettings updates views.
     */
    public void subscribeSettings() {
        unsubscribeOnDestroy(interactor.getSettings()
                .observeOn(schedulersProvider.ui())
                .subscribe(aboutAppSettings -> showSettings(aboutAppSettings)));
    }

    /**
     * Runs on the main thread, and each event starts one more settings subscription.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUpdateSettingsEvents(UpdateSettingsEvent events){
        subscribeSettings();
    }

    @Override
    public void onDestroy(){
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        subscribeSettings();
    }

    public void openPrivacy() {
        getViewState().openPrivacy();
    }

    public void showThemeMenu() {
        // Menu items keep the order that getAppThemes returns, and each is labelled through
        // themeName.
        final List<AboutAppDataStore.AppTheme> themes = interactor.getAppThemes();
        final List<MenuListDialogFragment.MenuData.Item<AboutAppDataStore.AppTheme>> menuItems = new ArrayList<>();
        for (AboutAppDataStore.AppTheme theme: themes) {
            menuItems.add(new MenuListDialogFragment.MenuData.Item<>(theme, themeName(theme)));
        }
        // The activity registers its result listener under this menu's request key, so the
        // dialog's result must come back under that same string.
        final MenuListDialogFragment.MenuData<AboutAppDataStore.AppTheme> menuData = new MenuListDialogFragment.MenuData<>(
                "TestRequestKey",
                menuItems
        );
        // The activity shows the dialog and later calls setAppTheme with the chosen item's value.
        getViewState().showAppThemeMenu(menuData);
    }

    public void openDeveloperSettings() {
        getViewState().openDeveloperSettings();
    }

    public void openLanguage() {
        getViewState().openLanguage();
    }

    public void openMetricSettings() {
        getViewState().openUnitsSettings();
    }

    public void openReviews() {
        getViewState().openReviews();
    }

    public void openAgreement() {
        getViewState().openAgreement();
    }

    public void openStartScreen() {
        getViewState().openStartScreenSettings();
    }
}
