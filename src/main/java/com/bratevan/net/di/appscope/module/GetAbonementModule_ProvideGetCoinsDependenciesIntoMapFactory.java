/*
 * Exposes a GetAbonementDependencies as BaseDependencies by calling
 * GetAbonementModule.provideBaseDependencies with it. get() forwards to provideWithProviders,
 * which reads the single provider and passes the value to proxyProvide for the module call and
 * null check.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.module_injector.BaseDependencies;

import belrevia.feature.get_abonement.impl.di.GetAbonementDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GetAbonementModule_ProvideGetCoinsDependenciesIntoMapFactory implements Factory<BaseDependencies> {
  private final GetAbonementModule module;

  /**
   * Supplies the GetAbonementDependencies object. It is read on every get(), never in the
   * constructor.
   */
  private final Provider<GetAbonementDependencies> dependenciesProvider;

  public GetAbonementModule_ProvideGetCoinsDependenciesIntoMapFactory(GetAbonementModule module,
      Provider<GetAbonementDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public BaseDependencies get() {
    return provideWithProviders(module, dependenciesProvider);
  }

  public static GetAbonementModule_ProvideGetCoinsDependenciesIntoMapFactory create(
      GetAbonementModule module,
      Provider<GetAbonementDependencies> dependenciesProvider) {
    return new GetAbonementModule_ProvideGetCoinsDependenciesIntoMapFactory(module, dependenciesProvider);
  }

  public static BaseDependencies provideWithProviders(GetAbonementModule instance,
      Provider<GetAbonementDependencies> dependenciesProvider) {
    // No result is kept between calls, so each get() reaches the module again.
    return proxyProvide(instance, dependenciesProvider.get());
  }

  public static BaseDependencies proxyProvide(GetAbonementModule instance,
      GetAbonementDependencies getAbonementDependencies) {
    // Throws NullPointerException instead of returning a null BaseDependencies.
    return Preconditions.checkNotNull(instance.provideBaseDependencies(getAbonementDependencies),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
