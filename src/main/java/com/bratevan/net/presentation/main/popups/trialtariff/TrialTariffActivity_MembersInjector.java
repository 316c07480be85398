/*
 * Sets the TrialTariffPopupViewModelFactory field of a TrialTariffActivity through Dagger's
 * MembersInjector contract. The stored Provider is read once per injectMembers call. The static
 * inject method does the plain field assignment, so a caller that already holds a factory can call
 * it directly without a Provider.
 */
package com.bratevan.net.presentation.main.popups.trialtariff;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrialTariffActivity_MembersInjector implements MembersInjector<TrialTariffActivity> {
  /**
   * Queried on every injectMembers call. Whether each call gets a new factory or a shared one
   * depends on how the Provider is bound.
   */
  private final Provider<TrialTariffPopupViewModelFactory> trialTariffPopupViewModelFactoryProvider;

  public TrialTariffActivity_MembersInjector(
      Provider<TrialTariffPopupViewModelFactory> trialTariffPopupViewModelFactoryProvider) {
    this.trialTariffPopupViewModelFactoryProvider = trialTariffPopupViewModelFactoryProvider;
  }

  public static MembersInjector<TrialTariffActivity> create(
      Provider<TrialTariffPopupViewModelFactory> trialTariffPopupViewModelFactoryProvider) {
    return new TrialTariffActivity_MembersInjector(trialTariffPopupViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TrialTariffActivity instance) {
    injectTrialTariffPopupViewModelFactory(instance, trialTariffPopupViewModelFactoryProvider.get());
  }

  public static void injectTrialTariffPopupViewModelFactory(TrialTariffActivity instance,
      TrialTariffPopupViewModelFactory trialTariffPopupViewModelFactory) {
    instance.trialTariffPopupViewModelFactory = trialTariffPopupViewModelFactory;
  }
}
