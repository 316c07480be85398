/*
 * Fills the two injected fields of a GameOfSympathyContainerFragment, the BindingsFactory and the
 * LocalCiceroneHolder, through the Dagger MembersInjector interface. Both providers are kept from
 * construction. On each call, injectMembers pulls one value from each provider and hands it to a
 * static setter, which only assigns the fragment's package-visible field.
 */
package com.bratevan.net.presentation.main.gameofsympathy;

import com.bratevan.net.presentation.routing.LocalCiceroneHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameOfSympathyContainerFragment_MembersInjector implements MembersInjector<GameOfSympathyContainerFragment> {
    private final Provider<BindingsFactory> bindingsFactoryProvider;

    private final Provider<LocalCiceroneHolder> localCiceroneHolderProvider;

    public GameOfSympathyContainerFragment_MembersInjector(Provider<BindingsFactory> bindingsFactoryProvider,
            Provider<LocalCiceroneHolder> localCiceroneHolderProvider) {
        this.bindingsFactoryProvider = bindingsFactoryProvider;
        this.localCiceroneHolderProvider = localCiceroneHolderProvider;
    }

    public static MembersInjector<GameOfSympathyContainerFragment> create(Provider<BindingsFactory> bindingsFactoryProvider,
            Provider<LocalCiceroneHolder> localCiceroneHolderProvider) {
        return new GameOfSympathyContainerFragment_MembersInjector(bindingsFactoryProvider, localCiceroneHolderProvider);
    }

    @Override
    public void injectMembers(GameOfSympathyContainerFragment instance) {
        // The bindings factory is set before the cicerone holder. Each provider's get runs once
        // per injection, so whether instances are shared between fragments depends on how each
        // provider is scoped.
        injectBindingsFactory(instance, bindingsFactoryProvider.get());
        injectLocalCiceroneHolder(instance, localCiceroneHolderProvider.get());
    }

    public static void injectBindingsFactory(GameOfSympathyContainerFragment gameOfSympathyContainerFragment, BindingsFactory bindingsFactory) {
        gameOfSympathyContainerFragment.bindingsFactory = bindingsFactory;
    }

    /**
     * Assigns the value as given, so a null holder passed here is stored in the field unchanged.
     */
    public static void injectLocalCiceroneHolder(GameOfSympathyContainerFragment gameOfSympathyContainerFragment, LocalCiceroneHolder localCiceroneHolder) {
        gameOfSympathyContainerFragment.localCiceroneHolder = localCiceroneHolder;
    }
}
