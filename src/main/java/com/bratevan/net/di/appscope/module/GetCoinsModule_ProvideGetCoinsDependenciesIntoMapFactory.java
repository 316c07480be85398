/*
 * Exposes a GetCoinsDependencies as BaseDependencies by calling
 * GetCoinsModule.provideBaseDependencies. get() delegates to provideWithProviders, which reads the
 * one provider and passes the value to proxyProvide, where the module is called and a null result
 * is rejected.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.module_injector.BaseDependencies;

import belrevia.feature.inapp_billing.impl.di.GetCoinsDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GetCoinsModule_ProvideGetCoinsDependenciesIntoMapFactory implements Factory<BaseDependencies> {
  private final GetCoinsModule module;

  /**
   * Read once per get(), never during construction.
   */
  private final Provider<GetCoinsDependencies> dependenciesProvider;

  public GetCoinsModule_ProvideGetCoinsDependenciesIntoMapFactory(GetCoinsModule module,
      Provider<GetCoinsDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public BaseDependencies get() {
    return provideWithProviders(module, dependenciesProvider);
  }

  public static GetCoinsModule_ProvideGetCoinsDependenciesIntoMapFactory create(
      GetCoinsModule module, Provider<GetCoinsDependencies> dependenciesProvider) {
    return new GetCoinsModule_ProvideGetCoinsDependenciesIntoMapFactory(module, dependenciesProvider);
  }

  public static BaseDependencies provideWithProviders(GetCoinsModule instance,
      Provider<GetCoinsDependencies> dependenciesProvider) {
    // Whatever the provider returns on this call is passed on. No caching happens in this class.
    return proxyProvide(instance, dependenciesProvider.get());
  }

  public static BaseDependencies proxyProvide(GetCoinsModule instance,
      GetCoinsDependencies getCoinsDependencies) {
    // Throws NullPointerException instead of returning null.
    return Preconditions.checkNotNull(instance.provideBaseDependencies(getCoinsDependencies),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
