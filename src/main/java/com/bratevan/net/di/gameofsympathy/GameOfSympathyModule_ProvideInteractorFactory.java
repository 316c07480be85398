/*
 * Supplies a GameOfSympathyInteractorKt by passing a resolved AdsFactory and SchedulersProvider to
 * the module's provideInteractor method. get() calls the static provideInstance, which resolves
 * both providers in argument order and forwards to the static proxy. The proxy invokes the module
 * and rejects a null interactor. The factory keeps no instance of its own, so each get() repeats
 * the resolution and the module call.
 */
package com.bratevan.net.di.gameofsympathy;

import com.bratevan.net.business.gameofsympathy.GameOfSympathyInteractorKt;
import com.bratevan.net.data.advertising.AdsFactory;
import com.bratevan.net.presentation.common.SchedulersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameOfSympathyModule_ProvideInteractorFactory
    implements Factory<GameOfSympathyInteractorKt> {
  private final GameOfSympathyModule module;

  /**
   * Supplies the ads factory handed to the interactor.
   */
  private final Provider<AdsFactory> adsFactoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public GameOfSympathyModule_ProvideInteractorFactory(
      GameOfSympathyModule module,
      Provider<AdsFactory> adsFactoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.module = module;
    this.adsFactoryProvider = adsFactoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public GameOfSympathyInteractorKt get() {
    // Shares the static path so all entry points build the interactor the same way.
    return provideInstance(module, adsFactoryProvider, schedulersProvider);
  }

  public static GameOfSympathyInteractorKt provideInstance(
      GameOfSympathyModule module,
      Provider<AdsFactory> adsFactoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    // AdsFactory is resolved before SchedulersProvider; if the first throws, the second is never
    // requested.
    return proxyProvideInteractor(module, adsFactoryProvider.get(), schedulersProvider.get());
  }

  public static GameOfSympathyModule_ProvideInteractorFactory create(
      GameOfSympathyModule module,
      Provider<AdsFactory> adsFactoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    // Only stores the module and providers; nothing is resolved here.
    return new GameOfSympathyModule_ProvideInteractorFactory(
        module, adsFactoryProvider, schedulersProvider);
  }

  public static GameOfSympathyInteractorKt proxyProvideInteractor(
      GameOfSympathyModule instance,
      AdsFactory adsFactory,
      SchedulersProvider schedulersProvider) {
    // The module's result must be non-null, otherwise a NullPointerException with this message is
    // thrown.
    return Preconditions.checkNotNull(
        instance.provideInteractor(adsFactory, schedulersProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
