/*
 * Builds the language screen's chain: the locale state and the push channel store come from the
 * parent graph and feed a ChangeAppLocaleRepository, and that repository feeds the interactor.
 */
package com.bratevan.net.di.settings.changeapplocale;

import com.bratevan.net.business.settings.changeapplocale.ChangeAppLocaleInteractor;
import com.bratevan.net.data.applocale.AppLocaleState;
import com.bratevan.net.data.pushnotifications.PushNotificationChannelsDataStore;
import com.bratevan.net.repositories.changeapplocale.ChangeAppLocaleRepository;

import dagger.Module;
import dagger.Provides;

/**
 * The language screen: the app's locale state, and the push channels renamed in the new language.
 */
@Module
public class ChangeAppLocaleModule {

    /**
     * Unscoped, so each interactor built by the method below gets its own repository.
     */
    @Provides
    public ChangeAppLocaleRepository createChangeAppLocaleRepository(AppLocaleState state, PushNotificationChannelsDataStore store) {
        return new ChangeAppLocaleRepository(state, store);
    }

    @Provides
    public ChangeAppLocaleInteractor provideAppChangeLocaleInteractor(ChangeAppLocaleRepository repository) {
        return new ChangeAppLocaleInteractor(repository);
    }
}
