/*
 * Dagger members injector that fills GameOfSympathyFragment's interactor and schedulers-provider
 * fields. injectMembers takes one value from each provider on every call and assigns it straight
 * to the package-visible fields, so the fields cannot be private. The static inject methods let a
 * component set each field on its own. create is a factory that matches the constructor.
 */
package com.bratevan.net.ui.fragments.main;

import com.bratevan.net.business.gameofsympathy.GameOfSympathyInteractorKt;
import com.bratevan.net.presentation.common.SchedulersProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameOfSympathyFragment_MembersInjector
    implements MembersInjector<GameOfSympathyFragment> {
  private final Provider<GameOfSympathyInteractorKt> gameOfSympathyInteractorKtProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public GameOfSympathyFragment_MembersInjector(
      Provider<GameOfSympathyInteractorKt> gameOfSympathyInteractorKtProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.gameOfSympathyInteractorKtProvider = gameOfSympathyInteractorKtProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<GameOfSympathyFragment> create(
      Provider<GameOfSympathyInteractorKt> gameOfSympathyInteractorKtProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new GameOfSympathyFragment_MembersInjector(
        gameOfSympathyInteractorKtProvider, schedulersProvider);
  }

  @Override
  public void injectMembers(GameOfSympathyFragment instance) {
    // The interactor is set before the schedulers provider. A fresh get() is made on each
    // injection, so whether the instances are shared depends on the providers' scope.
    injectGameOfSympathyInteractorKt(instance, gameOfSympathyInteractorKtProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
  }

  public static void injectGameOfSympathyInteractorKt(GameOfSympathyFragment instance,
      GameOfSympathyInteractorKt gameOfSympathyInteractorKt) {
    instance.gameOfSympathyInteractorKt = gameOfSympathyInteractorKt;
  }

  public static void injectSchedulersProvider(GameOfSympathyFragment instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }
}
