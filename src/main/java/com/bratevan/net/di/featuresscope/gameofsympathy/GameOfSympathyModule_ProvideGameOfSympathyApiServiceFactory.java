/*
 * Supplies a GameOfSympathyApiService by reading a CoreNetworkApi from its provider and handing it
 * to the module's provideGameOfSympathyApiService. Nothing is cached, so every get asks both the
 * provider and the module again.
 */
package com.bratevan.net.di.featuresscope.gameofsympathy;

import belrevia.core.network.api.CoreNetworkApi;
import belrevia.core.network.api.like_or_not.GameOfSympathyApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameOfSympathyModule_ProvideGameOfSympathyApiServiceFactory implements Factory<GameOfSympathyApiService> {
  // These fields are assigned in the constructor.
  private GameOfSympathyModule module;

  private Provider<CoreNetworkApi> coreNetworkApiProvider;

  public GameOfSympathyModule_ProvideGameOfSympathyApiServiceFactory(GameOfSympathyModule module, Provider<CoreNetworkApi> coreNetworkApiProvider) {
    this.module = module;
    this.coreNetworkApiProvider = coreNetworkApiProvider;
  }

  @Override
  public GameOfSympathyApiService get() {
    return provideGameOfSympathyApiService(module, coreNetworkApiProvider);
  }

  public static GameOfSympathyApiService provideGameOfSympathyApiService(GameOfSympathyModule instance, Provider<CoreNetworkApi> coreNetworkApiProvider) {
    // Resolves the provider at call time, then defers to the instance overload so both paths share
    // one null check.
    return provideGameOfSympathyApiService(instance, coreNetworkApiProvider.get());
  }

  public static GameOfSympathyApiService provideGameOfSympathyApiService(GameOfSympathyModule instance, CoreNetworkApi coreNetworkApi) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGameOfSympathyApiService(coreNetworkApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
