/*
 * Fills the change-locale activity's interactor and schedulers provider from Dagger providers.
 * injectMembers asks each provider for a value at injection time, first the interactor and then
 * the schedulers provider, and assigns the activity's fields directly. Those fields must therefore
 * be reachable from this package. The static inject methods perform the same single assignment
 * with values supplied by the caller, without a provider.
 */
package com.bratevan.net.presentation.settings.changeapplocale;

import com.bratevan.net.business.settings.changeapplocale.ChangeAppLocaleInteractor;

import belrevia.core.utils.SchedulersProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the change-language screen's injected fields (Kotlin lateinit properties, set through
 * their setters).
 */
public final class ChangeAppLocaleActivity_MembersInjector implements MembersInjector<ChangeAppLocaleActivity> {
    private final Provider<ChangeAppLocaleInteractor> interactorProvider;
    private final Provider<SchedulersProvider> schedulersProviderProvider;

    /**
     * Only the providers are kept; no value is fetched until injectMembers runs.
     */
    public ChangeAppLocaleActivity_MembersInjector(Provider<ChangeAppLocaleInteractor> interactorProvider, Provider<SchedulersProvider> schedulersProviderProvider) {
        this.interactorProvider = interactorProvider;
        this.schedulersProviderProvider = schedulersProviderProvider;
    }

    public static MembersInjector<ChangeAppLocaleActivity> create(Provider<ChangeAppLocaleInteractor> interactorProvider, Provider<SchedulersProvider> schedulersProviderProvider) {
        return new ChangeAppLocaleActivity_MembersInjector(interactorProvider, schedulersProviderProvider);
    }

    @Override
    public void injectMembers(ChangeAppLocaleActivity instance) {
        // get() is called on every injection, so whether two activities share one interactor
        // depends on how the provider's binding is scoped.
        injectInteractor(instance, interactorProvider.get());
        injectSchedulersProvider(instance, schedulersProviderProvider.get());
    }

    public static void injectInteractor(ChangeAppLocaleActivity instance, ChangeAppLocaleInteractor interactor) {
        instance.changeAppLocaleInteractor = interactor;
    }

    public static void injectSchedulersProvider(ChangeAppLocaleActivity instance, SchedulersProvider schedulersProvider) {
        instance.schedulersProvider = schedulersProvider;
    }
}
