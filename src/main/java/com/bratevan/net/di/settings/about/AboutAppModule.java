package com.bratevan.net.di.settings.about;

import com.bratevan.net.business.settings.about.AboutAppInteractor;
import com.bratevan.net.data.settings.about.AboutAppDataStore;

import belrevia.core.utils.SchedulersProvider;

import dagger.Module;
import dagger.Provides;

/**
 * The about-app screen's interactor over the app-wide AboutAppDataStore (AppModule).
 */
@Module
public class AboutAppModule {

    @Provides
    public AboutAppInteractor provideInteractor(AboutAppDataStore aboutAppDataStore, SchedulersProvider schedulersProvider) {
        return new AboutAppInteractor(aboutAppDataStore, schedulersProvider);
    }
}
