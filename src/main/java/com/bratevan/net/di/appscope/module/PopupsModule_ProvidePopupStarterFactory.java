/*
 * Makes a PopupStarter from two feature apis, the popups api and the trial tariff popup api, by
 * handing both to PopupsModule.providePopupStarter. get() and provideInstance resolve the two
 * providers and delegate to providePopupStarter. That is the one place that calls the module and
 * raises a NullPointerException if it returns null.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.feature.popups.api.PopupsFeatureApi;
import belrevia.feature.popups.api.domain.PopupStarter;
import belrevia.feature.trial_tariff_popup.api.TrialTariffPopupFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Derives PopupStarter from PopupsFeatureApi through the module, resolving the api providers on
 * every get().
 */
public final class PopupsModule_ProvidePopupStarterFactory implements Factory<PopupStarter> {
  private final PopupsModule module;

  private final Provider<PopupsFeatureApi> popupsApiProvider;

  /**
   * The starter needs this api as well as the popups api, so a TrialTariffPopupFeatureApi must be
   * resolvable before any PopupStarter can be built.
   */
  private final Provider<TrialTariffPopupFeatureApi> trialTariffPopupApiProvider;

  public PopupsModule_ProvidePopupStarterFactory(PopupsModule module,
      Provider<PopupsFeatureApi> popupsApiProvider,
      Provider<TrialTariffPopupFeatureApi> trialTariffPopupApiProvider) {
    this.module = module;
    this.popupsApiProvider = popupsApiProvider;
    this.trialTariffPopupApiProvider = trialTariffPopupApiProvider;
  }

  @Override
  public PopupStarter get() {
    // The popups api provider runs before the trial tariff one because Java evaluates arguments
    // left to right. If the first throws, the second is never asked and the module is not called.
    return providePopupStarter(module, popupsApiProvider.get(), trialTariffPopupApiProvider.get());
  }

  public static PopupsModule_ProvidePopupStarterFactory create(PopupsModule module,
      Provider<PopupsFeatureApi> popupsApiProvider,
      Provider<TrialTariffPopupFeatureApi> trialTariffPopupApiProvider) {
    return new PopupsModule_ProvidePopupStarterFactory(module, popupsApiProvider, trialTariffPopupApiProvider);
  }

  public static PopupStarter provideInstance(PopupsModule instance,
      Provider<PopupsFeatureApi> popupsApiProvider,
      Provider<TrialTariffPopupFeatureApi> trialTariffPopupApiProvider) {
    return providePopupStarter(instance, popupsApiProvider.get(), trialTariffPopupApiProvider.get());
  }

  public static PopupStarter providePopupStarter(PopupsModule instance,
      PopupsFeatureApi popupsApi, TrialTariffPopupFeatureApi trialTariffPopupApi) {
    return Preconditions.checkNotNull(instance.providePopupStarter(popupsApi, trialTariffPopupApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
