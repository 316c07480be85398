/*
 * Copies an about-app interactor, a context holder and a schedulers provider from Dagger providers
 * into the matching fields of an AboutAppActivity. injectMembers takes one instance from each
 * provider, in that order, and passes each to a static setter that writes the field directly.
 * AboutAppActivity.createPresenter runs this injection and then builds the presenter from these
 * three fields, so all three must be set before that constructor call.
 */
package com.bratevan.net.presentation.settings.about;

import com.bratevan.net.ContextHolder;
import com.bratevan.net.business.settings.about.AboutAppInteractor;

import belrevia.core.utils.SchedulersProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AboutAppActivity_MembersInjector implements MembersInjector<AboutAppActivity> {
    private final Provider<AboutAppInteractor> interactorProvider;
    private final Provider<ContextHolder> contextHolderProvider;
    private final Provider<SchedulersProvider> schedulersProviderProvider;

    public AboutAppActivity_MembersInjector(Provider<AboutAppInteractor> interactorProvider, Provider<ContextHolder> contextHolderProvider, Provider<SchedulersProvider> schedulersProviderProvider) {
        this.interactorProvider = interactorProvider;
        this.contextHolderProvider = contextHolderProvider;
        this.schedulersProviderProvider = schedulersProviderProvider;
    }

    @Override
    public void injectMembers(AboutAppActivity instance) {
        // Each provider is asked once per injection, and whether the object is shared depends on
        // its binding.
        injectInteractor(instance, interactorProvider.get());
        injectContextHolder(instance, contextHolderProvider.get());
        injectSchedulersProvider(instance, schedulersProviderProvider.get());
    }

    /**
     * Assigns the package-visible field directly. It can be used alone when a value is already
     * available without a provider.
     */
    public static void injectInteractor(AboutAppActivity instance, AboutAppInteractor interactor) {
        instance.interactor = interactor;
    }

    public static void injectContextHolder(AboutAppActivity instance, ContextHolder contextHolder) {
        instance.contextHolder = contextHolder;
    }

    public static void injectSchedulersProvider(AboutAppActivity instance, SchedulersProvider schedulersProvider) {
        instance.schedulersProvider = schedulersProvider;
    }
}
