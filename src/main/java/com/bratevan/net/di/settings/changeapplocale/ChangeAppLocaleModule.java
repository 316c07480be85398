package com.bratevan.net.di.settings.changeapplocale;

import com.bratevan.net.business.settings.changeapplocale.ChangeAppLocaleInteractor;
import com.bratevan.net.data.applocale.AppLocaleState;
import com.bratevan.net.data.pushnotifications.PushNotificationChannelsDataStore;
import com.bratevan.net.repositories.changeapplocale.ChangeAppLocaleRepository;

/**
 * Builds the change-language chain: the locale state and the notification channels feed the
 * repository, the repository feeds the interactor.
 */
@dagger.Module
public class ChangeAppLocaleModule {

    ChangeAppLocaleRepository createChangeAppLocaleRepository(AppLocaleState state,
                                                              PushNotificationChannelsDataStore store) {
        return new ChangeAppLocaleRepository(state, store);
    }

    ChangeAppLocaleInteractor createAppChangeLocaleInteractor(ChangeAppLocaleRepository repository) {
        return new ChangeAppLocaleInteractor(repository);
    }
}
