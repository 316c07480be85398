/*
 * Dagger members injector that assigns a SplashInteractor and a SchedulersProvider to the fields
 * of an existing SplashActivity. injectMembers asks each provider for an instance on every call
 * and hands it to the static setters, which other code can also call directly.
 */
package com.bratevan.net.presentation.splash;

import com.bratevan.net.business.splashscreen.SplashInteractor;
import com.bratevan.net.presentation.common.SchedulersProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {

    private final Provider<SplashInteractor> splashInteractorProvider;
    private final Provider<SchedulersProvider> schedulersProvider;

    public SplashActivity_MembersInjector(Provider<SplashInteractor> splashInteractorProvider,
                                                           Provider<SchedulersProvider> schedulersProvider) {
        this.splashInteractorProvider = splashInteractorProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static MembersInjector<SplashActivity> create(Provider<SplashInteractor> splashInteractorProvider,
                                                                              Provider<SchedulersProvider> schedulersProvider) {
        return new SplashActivity_MembersInjector(splashInteractorProvider, schedulersProvider);
    }

    @Override
    public void injectMembers(SplashActivity instance) {
        // A new get call on each injection; whether the same instance comes back depends on the
        // provider's binding.
        injectSplashInteractor(instance, splashInteractorProvider.get());
        injectSchedulersProvider(instance, schedulersProvider.get());
    }

    public static void injectSplashInteractor(SplashActivity instance, SplashInteractor splashInteractor) {
        // Writes the field directly, so the field must stay non-private and visible to this
        // package.
        instance.splashInteractor = splashInteractor;
    }

    public static void injectSchedulersProvider(SplashActivity instance, SchedulersProvider schedulersProvider) {
        instance.schedulersProvider = schedulersProvider;
    }
}
