/*
 * Fills InAppBillingActivity's interactor and schedulers fields from Dagger providers.
 * injectMembers pulls one value from each provider per call, the interactor first and then the
 * schedulers. The static inject methods let callers set a single field directly.
 */
package com.bratevan.net.presentation.inappbilling;

import com.bratevan.net.business.inappbilling.InAppBillingInteractor;
import com.bratevan.net.presentation.common.SchedulersProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InAppBillingActivity_MembersInjector implements MembersInjector<InAppBillingActivity> {
    public InAppBillingActivity_MembersInjector(Provider<InAppBillingInteractor> provider, Provider<SchedulersProvider> provider2) {
        this.inAppBillingInteractorProvider = provider;
        this.schedulersProvider = provider2;
    }

    public static MembersInjector<InAppBillingActivity> create(Provider<InAppBillingInteractor> provider, Provider<SchedulersProvider> provider2) {
        return new InAppBillingActivity_MembersInjector(provider, provider2);
    }

    public void injectMembers(InAppBillingActivity inAppBillingActivity) {
        // get() is called on each provider for every injection, so whether an activity receives a
        // shared or a new instance depends on how the binding is scoped.
        injectInAppBillingInteractor(inAppBillingActivity, this.inAppBillingInteractorProvider.get());
        injectSchedulersProvider(inAppBillingActivity, this.schedulersProvider.get());
    }

    public static void injectInAppBillingInteractor(InAppBillingActivity inAppBillingActivity, InAppBillingInteractor inAppBillingInteractor) {
        inAppBillingActivity.inAppBillingInteractor = inAppBillingInteractor;
    }

    public static void injectSchedulersProvider(InAppBillingActivity inAppBillingActivity, SchedulersProvider schedulersProvider) {
        inAppBillingActivity.schedulersProvider = schedulersProvider;
    }

    private final Provider<InAppBillingInteractor> inAppBillingInteractorProvider;
    private final Provider<SchedulersProvider> schedulersProvider;
}
