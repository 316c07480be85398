/*
 * Fills the fragment's two injected fields from Dagger providers. injectMembers asks each provider
 * for a value and hands it to a static setter, which assigns the package-visible field directly.
 * The static setters can also be called on their own with ready values.
 */
package com.bratevan.net.presentation.chat.readyphrases;

import com.bratevan.net.business.chat.readyphrases.ReadyPhrasesInteractor;
import com.bratevan.net.presentation.common.SchedulersProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadyPhrasesDialogFragment_MembersInjector implements MembersInjector<ReadyPhrasesDialogFragment> {
    private final Provider<ReadyPhrasesInteractor> readyPhrasesInteractorProvider;
    /**
     * Named like the field it fills, but it holds a Provider, not a SchedulersProvider.
     */
    private final Provider<SchedulersProvider> schedulersProvider;

    public ReadyPhrasesDialogFragment_MembersInjector(Provider<ReadyPhrasesInteractor> readyPhrasesInteractorProvider, Provider<SchedulersProvider> schedulersProvider) {
        this.readyPhrasesInteractorProvider = readyPhrasesInteractorProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static MembersInjector<ReadyPhrasesDialogFragment> create(Provider<ReadyPhrasesInteractor> readyPhrasesInteractorProvider, Provider<SchedulersProvider> schedulersProvider) {
        return new ReadyPhrasesDialogFragment_MembersInjector(readyPhrasesInteractorProvider, schedulersProvider);
    }

    @Override
    public void injectMembers(ReadyPhrasesDialogFragment instance) {
        // Each call asks the providers again, so whether the fragment gets a fresh or shared
        // instance depends on how the binding is scoped.
        injectReadyPhrasesInteractor(instance, readyPhrasesInteractorProvider.get());
        injectSchedulersProvider(instance, schedulersProvider.get());
    }

    public static void injectReadyPhrasesInteractor(ReadyPhrasesDialogFragment instance, ReadyPhrasesInteractor readyPhrasesInteractor) {
        instance.readyPhrasesInteractor = readyPhrasesInteractor;
    }

    public static void injectSchedulersProvider(ReadyPhrasesDialogFragment instance, SchedulersProvider schedulersProvider) {
        instance.schedulersProvider = schedulersProvider;
    }
}
