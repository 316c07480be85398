package com.bratevan.net.presentation.main.gameofsympathy;

import com.bratevan.net.presentation.routing.LocalCiceroneHolder;

import dagger.MembersInjector;

/**
 * Each setter assigns one field directly, so those fields must not be private; either setter can
 * run on its own.
 */
public final class GameOfSympathyContainerFragment_MembersInjector implements MembersInjector<GameOfSympathyContainerFragment> {
    public static void injectBindingsFactory(GameOfSympathyContainerFragment gameOfSympathyContainerFragment, BindingsFactory bindingsFactory) {
        gameOfSympathyContainerFragment.bindingsFactory = bindingsFactory;
    }

    public static void injectLocalCiceroneHolder(GameOfSympathyContainerFragment gameOfSympathyContainerFragment, LocalCiceroneHolder localCiceroneHolder) {
        gameOfSympathyContainerFragment.localCiceroneHolder = localCiceroneHolder;
    }
}
