/*
 * Copies a parameters interactor and a schedulers provider from Dagger providers into the matching
 * fields of an EditGayBlockActivity. injectMembers takes one instance from each provider,
 * interactor first and schedulers second, and hands each to a static setter. The static setters
 * can also be called on their own with values already in hand. They write the fields directly, so
 * those fields must be reachable from this package.
 */
package com.bratevan.net.presentation.myprofile.editprofile.gayblock;

import com.bratevan.net.business.myprofile.editprofile.gayblock.EditGayBlockParametersInteractor;

import belrevia.core.utils.SchedulersProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class EditGayBlockActivity_MembersInjector implements MembersInjector<EditGayBlockActivity> {
    private final Provider<EditGayBlockParametersInteractor> parametersInteractorProvider;

    private final Provider<SchedulersProvider> schedulersProviderProvider;

    public EditGayBlockActivity_MembersInjector(Provider<EditGayBlockParametersInteractor> parametersInteractorProvider, Provider<SchedulersProvider> schedulersProviderProvider) {
        this.parametersInteractorProvider = parametersInteractorProvider;
        this.schedulersProviderProvider = schedulersProviderProvider;
    }

    @Override
    public void injectMembers(EditGayBlockActivity instance) {
        // Each call asks the provider again, so whether the activity gets a shared or a fresh
        // object depends on how the provider is bound.
        injectParametersInteractor(instance, parametersInteractorProvider.get());
        injectSchedulersProvider(instance, schedulersProviderProvider.get());
    }

    public static void injectParametersInteractor(EditGayBlockActivity instance, EditGayBlockParametersInteractor parametersInteractor) {
        instance.parametersInteractor = parametersInteractor;
    }

    public static void injectSchedulersProvider(EditGayBlockActivity instance, SchedulersProvider schedulersProvider) {
        instance.schedulersProvider = schedulersProvider;
    }
}
