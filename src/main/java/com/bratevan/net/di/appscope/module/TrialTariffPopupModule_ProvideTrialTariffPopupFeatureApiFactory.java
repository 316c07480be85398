/*
 * Creates TrialTariffPopupFeatureApi from TrialTariffPopupFeatureDependencies. Instances are built
 * with the public constructor, and both get() and the static provideInstance resolve the
 * dependency provider before proxyProvide calls the module and rejects null.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.feature.trial_tariff_popup.api.TrialTariffPopupFeatureApi;
import belrevia.feature.trial_tariff_popup.impl.di.TrialTariffPopupFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrialTariffPopupModule_ProvideTrialTariffPopupFeatureApiFactory implements Factory<TrialTariffPopupFeatureApi> {
  private TrialTariffPopupModule module;

  /**
   * Resolved on each get(); the factory never stores the resolved dependencies.
   */
  private Provider<TrialTariffPopupFeatureDependencies> dependenciesProvider;

  public TrialTariffPopupModule_ProvideTrialTariffPopupFeatureApiFactory(TrialTariffPopupModule module,
      Provider<TrialTariffPopupFeatureDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public TrialTariffPopupFeatureApi get() {
    // Calls the provider and the module afresh every time, so repeated calls may produce separate
    // API objects.
    return proxyProvide(module, dependenciesProvider.get());
  }

  /**
   * Static form taking the module explicitly and resolving the provider just as get() does.
   */
  public static TrialTariffPopupFeatureApi provideInstance(TrialTariffPopupModule instance,
      Provider<TrialTariffPopupFeatureDependencies> dependenciesProvider) {
    return proxyProvide(instance, dependenciesProvider.get());
  }

  public static TrialTariffPopupFeatureApi proxyProvide(TrialTariffPopupModule instance,
      TrialTariffPopupFeatureDependencies dependencies) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideTrialTariffPopupFeatureApi(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
