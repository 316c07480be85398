/*
 * Fills the four dependency fields of a SplashActivity from Dagger providers. The constructor, or
 * the create factory, keeps one Provider per dependency. injectMembers then asks each provider for
 * a value in a fixed order and passes it to a static setter, which writes the matching field
 * directly. The setters can also be called alone to fill a single field, which works only because
 * SplashActivity's fields are visible within this package.
 */
package com.bratevan.net.ui.activities;

import com.bratevan.net.business.splashscreen.SplashInteractor;
import com.bratevan.net.data.applocale.AppLocaleState;
import com.bratevan.net.data.pushnotifications.PushNotificationChannelsDataStore;
import com.bratevan.net.presentation.common.SchedulersProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
    /**
     * Providers are stored instead of values, so each injectMembers call asks them again; whether
     * that gives a new object or a shared one depends on how each dependency is bound.
     */
    private final Provider<SplashInteractor> splashInteractorProvider;
    private final Provider<SchedulersProvider> schedulersProvider;
    private final Provider<PushNotificationChannelsDataStore> pushNotificationChannelsDataStoreProvider;
    private final Provider<AppLocaleState> appLocaleStateProvider;

    public SplashActivity_MembersInjector(Provider<SplashInteractor> splashInteractorProvider, Provider<SchedulersProvider> schedulersProvider, Provider<PushNotificationChannelsDataStore> pushNotificationChannelsDataStoreProvider, Provider<AppLocaleState> appLocaleStateProvider) {
        this.splashInteractorProvider = splashInteractorProvider;
        this.schedulersProvider = schedulersProvider;
        this.pushNotificationChannelsDataStoreProvider = pushNotificationChannelsDataStoreProvider;
        this.appLocaleStateProvider = appLocaleStateProvider;
    }

    /**
     * Same as calling the constructor, but returns the result typed as the MembersInjector
     * interface.
     */
    public static MembersInjector<SplashActivity> create(Provider<SplashInteractor> splashInteractorProvider, Provider<SchedulersProvider> schedulersProvider, Provider<PushNotificationChannelsDataStore> pushNotificationChannelsDataStoreProvider, Provider<AppLocaleState> appLocaleStateProvider) {
        return new SplashActivity_MembersInjector(splashInteractorProvider, schedulersProvider, pushNotificationChannelsDataStoreProvider, appLocaleStateProvider);
    }

    @Override
    public void injectMembers(SplashActivity instance) {
        injectSplashInteractor(instance, splashInteractorProvider.get());
        injectSchedulersProvider(instance, schedulersProvider.get());
        injectPushNotificationChannelsDataStore(instance, pushNotificationChannelsDataStoreProvider.get());
        injectAppLocaleState(instance, appLocaleStateProvider.get());
    }

    /**
     * Plain field write with no null check, so passing null stores null.
     */
    public static void injectSplashInteractor(SplashActivity instance, SplashInteractor splashInteractor) {
        instance.splashInteractor = splashInteractor;
    }

    public static void injectSchedulersProvider(SplashActivity instance, SchedulersProvider schedulersProvider) {
        instance.schedulersProvider = schedulersProvider;
    }

    public static void injectPushNotificationChannelsDataStore(SplashActivity instance, PushNotificationChannelsDataStore pushNotificationChannelsDataStore) {
        instance.pushNotificationChannelsDataStore = pushNotificationChannelsDataStore;
    }

    public static void injectAppLocaleState(SplashActivity instance, AppLocaleState appLocaleState) {
        instance.appLocaleState = appLocaleState;
    }
}
