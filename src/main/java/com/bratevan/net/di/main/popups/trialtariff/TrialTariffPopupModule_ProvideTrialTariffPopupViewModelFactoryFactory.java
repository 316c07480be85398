/*
 * Builds a TrialTariffPopupViewModelFactory from three dependencies: the popup interactor, the
 * popup resources provider and a SchedulersProvider. get() delegates to the static
 * provideInstance, which pulls one instance from each Provider and passes them to
 * proxyProvideTrialTariffPopupViewModelFactory. That method lets TrialTariffPopupModule do the
 * construction. Callers that already hold resolved objects can call the proxy directly and skip
 * the Provider lookups. Each step passes its values through unchanged, so the module method alone
 * decides what object comes back.
 */
package com.bratevan.net.di.main.popups.trialtariff;

import com.bratevan.net.business.main.popups.trialtariff.TrialTariffPopupInteractor;
import com.bratevan.net.data.main.popups.trialtariff.TrialTariffPopupResourcesProvider;
import com.bratevan.net.presentation.common.SchedulersProvider;
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffPopupViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrialTariffPopupModule_ProvideTrialTariffPopupViewModelFactoryFactory implements Factory<TrialTariffPopupViewModelFactory> {
  private final TrialTariffPopupModule module;

  private final Provider<TrialTariffPopupInteractor> trialTariffPopupInteractorProvider;

  private final Provider<TrialTariffPopupResourcesProvider> trialTariffPopupResourcesProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  /**
   * References are stored as given, with no null checks; a null provider only fails later, when
   * get() dereferences it.
   */
  public TrialTariffPopupModule_ProvideTrialTariffPopupViewModelFactoryFactory(
      TrialTariffPopupModule module,
      Provider<TrialTariffPopupInteractor> trialTariffPopupInteractorProvider,
      Provider<TrialTariffPopupResourcesProvider> trialTariffPopupResourcesProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.module = module;
    this.trialTariffPopupInteractorProvider = trialTariffPopupInteractorProvider;
    this.trialTariffPopupResourcesProvider = trialTariffPopupResourcesProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public TrialTariffPopupViewModelFactory get() {
    // Nothing is cached between calls, so every get() resolves all three providers afresh and
    // reaches the module method again.
    return provideInstance(module, trialTariffPopupInteractorProvider, trialTariffPopupResourcesProvider, schedulersProvider);
  }

  public static TrialTariffPopupViewModelFactory provideInstance(
      TrialTariffPopupModule module,
      Provider<TrialTariffPopupInteractor> trialTariffPopupInteractorProvider,
      Provider<TrialTariffPopupResourcesProvider> trialTariffPopupResourcesProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    // Java evaluates arguments left to right, so the interactor is resolved first, then the
    // resources provider, then the schedulers provider. If an earlier provider throws, the later
    // ones are never asked.
    return proxyProvideTrialTariffPopupViewModelFactory(module, trialTariffPopupInteractorProvider.get(), trialTariffPopupResourcesProvider.get(), schedulersProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it stores the same module and providers
   * without resolving any of them.
   */
  public static TrialTariffPopupModule_ProvideTrialTariffPopupViewModelFactoryFactory create(
      TrialTariffPopupModule module,
      Provider<TrialTariffPopupInteractor> trialTariffPopupInteractorProvider,
      Provider<TrialTariffPopupResourcesProvider> trialTariffPopupResourcesProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new TrialTariffPopupModule_ProvideTrialTariffPopupViewModelFactoryFactory(module, trialTariffPopupInteractorProvider, trialTariffPopupResourcesProvider, schedulersProvider);
  }

  public static TrialTariffPopupViewModelFactory proxyProvideTrialTariffPopupViewModelFactory(
      TrialTariffPopupModule instance,
      TrialTariffPopupInteractor trialTariffPopupInteractor,
      TrialTariffPopupResourcesProvider trialTariffPopupResourcesProvider,
      SchedulersProvider schedulersProvider) {
    // A null from the module method makes checkNotNull throw NullPointerException with this
    // message, instead of returning null from a binding that does not allow it.
    return Preconditions.checkNotNull(instance.provideTrialTariffPopupViewModelFactory(trialTariffPopupInteractor, trialTariffPopupResourcesProvider, schedulersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
