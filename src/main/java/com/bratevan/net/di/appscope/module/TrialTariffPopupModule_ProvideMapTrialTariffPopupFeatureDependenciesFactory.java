/*
 * Exposes TrialTariffPopupFeatureDependencies as BaseDependencies. The dependency provider is
 * resolved per call and its value is passed to TrialTariffPopupModule.provideBaseDependencies, and
 * the factory's Factory<BaseDependencies> type hides the concrete dependencies type from
 * consumers.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.module_injector.BaseDependencies;

import belrevia.feature.trial_tariff_popup.impl.di.TrialTariffPopupFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrialTariffPopupModule_ProvideMapTrialTariffPopupFeatureDependenciesFactory implements Factory<BaseDependencies> {
  private final TrialTariffPopupModule module;

  /**
   * Held unresolved; every get() and provideInstance call asks it again for the dependencies.
   */
  private final Provider<TrialTariffPopupFeatureDependencies> dependenciesProvider;

  public TrialTariffPopupModule_ProvideMapTrialTariffPopupFeatureDependenciesFactory(
      TrialTariffPopupModule module,
      Provider<TrialTariffPopupFeatureDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public BaseDependencies get() {
    // Resolves and calls the module on each call; this class caches nothing.
    return proxyProvide(module, dependenciesProvider.get());
  }

  public static TrialTariffPopupModule_ProvideMapTrialTariffPopupFeatureDependenciesFactory create(
      TrialTariffPopupModule module,
      Provider<TrialTariffPopupFeatureDependencies> dependenciesProvider) {
    return new TrialTariffPopupModule_ProvideMapTrialTariffPopupFeatureDependenciesFactory(module, dependenciesProvider);
  }

  public static BaseDependencies provideInstance(TrialTariffPopupModule instance,
      Provider<TrialTariffPopupFeatureDependencies> dependenciesProvider) {
    return proxyProvide(instance, dependenciesProvider.get());
  }

  public static BaseDependencies proxyProvide(TrialTariffPopupModule instance,
      TrialTariffPopupFeatureDependencies dependencies) {
    // A null result from the module throws NullPointerException with this message instead of
    // returning null to the consumer.
    return Preconditions.checkNotNull(instance.provideBaseDependencies(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
