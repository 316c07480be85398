/*
 * Wires the about-app screen: the interactor reads an AboutAppDataStore, which in turn uses the
 * string resources provider, and the settings repository pairs the settings API with a mapper.
 * None of the bindings is scoped, so each request runs its method again and builds new objects.
 */
package com.bratevan.net.di.settings.about;

import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.business.settings.about.AboutAppInteractor;
import com.bratevan.net.data.applocale.AppLocaleState;
import com.bratevan.net.data.settings.SettingsApiService;
import com.bratevan.net.data.settings.about.AboutAppDataStore;
import com.bratevan.net.data.settings.about.AboutAppDataStoreFactory;
import com.bratevan.net.data.settings.about.AboutAppStringResourcesProvider;
import com.bratevan.net.data.settings.about.AboutAppStringResourcesProviderFactory;
import com.bratevan.net.models.mappers.settings.SaveSettingsMapper;
import com.bratevan.net.repositories.settings.SettingsRepository;
import com.bratevan.net.utils.command.UserCommand;
import com.bratevan.net.utils.prefs.PersistentDataPreferences_;

import belrevia.core.utils.SchedulersProvider;

import dagger.Module;
import dagger.Provides;

/**
 * The about-app screen: its interactor over the about-app data (texts, links, theme, language,
 * default screen) and the settings it saves.
 */
@Module
public class AboutAppModule {

    /**
     * The interactor receives the data store built by provideAboutAppDataStore below.
     */
    @Provides
    public AboutAppInteractor provideInteractor(AboutAppDataStore aboutAppDataStore, SchedulersProvider schedulersProvider) {
        return new AboutAppInteractor(aboutAppDataStore, schedulersProvider);
    }

    /**
     * Returns the AboutAppStringResourcesProviderFactory implementation, built on the injected
     * application's context holder and the user command.
     */
    @Provides
    public AboutAppStringResourcesProvider provideAboutAppStringResourcesProvider(BrateVanApplication application,
                                                                                 UserCommand userCommand) {
        return new AboutAppStringResourcesProviderFactory(application.getContextHolder(), userCommand);
    }

    /**
     * Unlike the string resources binding, this one takes its context holder from the static
     * BrateVanApplication.getInstance() instead of an injected application.
     */
    @Provides
    public AboutAppDataStore provideAboutAppDataStore(UserCommand userCommand,
                                                      PersistentDataPreferences_ persistentDataPreferences,
                                                      AboutAppStringResourcesProvider stringResources,
                                                      AppLocaleState appLocaleState) {
        return new AboutAppDataStoreFactory(BrateVanApplication.getInstance().getContextHolder(), userCommand,
                persistentDataPreferences, stringResources, appLocaleState);
    }

    /**
     * Each request for the settings repository gets a new SaveSettingsMapper through this method.
     */
    @Provides
    public SaveSettingsMapper provideSaveSettingsMapper() {
        return new SaveSettingsMapper();
    }

    /**
     * The API service comes from the parent graph and the mapper from the binding above.
     */
    @Provides
    public SettingsRepository provideSettingsRepository(SettingsApiService settingsApiService,
                                                        SaveSettingsMapper saveSettingsMapper) {
        return new SettingsRepository(settingsApiService, saveSettingsMapper);
    }
}
