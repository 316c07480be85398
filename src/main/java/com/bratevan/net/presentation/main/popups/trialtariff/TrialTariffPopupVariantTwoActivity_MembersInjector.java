/*
 * Assigns a TrialTariffPopupViewModelFactory to a TrialTariffPopupVariantTwoActivity for Dagger's
 * MembersInjector contract, in the same shape as the other trial tariff injectors in this package.
 * The Provider is stored at construction and read only when injectMembers runs, so building the
 * injector does not create a factory.
 */
package com.bratevan.net.presentation.main.popups.trialtariff;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrialTariffPopupVariantTwoActivity_MembersInjector implements MembersInjector<TrialTariffPopupVariantTwoActivity> {
  private final Provider<TrialTariffPopupViewModelFactory> trialTariffPopupViewModelFactoryProvider;

  public TrialTariffPopupVariantTwoActivity_MembersInjector(
      Provider<TrialTariffPopupViewModelFactory> trialTariffPopupViewModelFactoryProvider) {
    this.trialTariffPopupViewModelFactoryProvider = trialTariffPopupViewModelFactoryProvider;
  }

  public static MembersInjector<TrialTariffPopupVariantTwoActivity> create(
      Provider<TrialTariffPopupViewModelFactory> trialTariffPopupViewModelFactoryProvider) {
    return new TrialTariffPopupVariantTwoActivity_MembersInjector(trialTariffPopupViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TrialTariffPopupVariantTwoActivity instance) {
    injectTrialTariffPopupViewModelFactory(instance, trialTariffPopupViewModelFactoryProvider.get());
  }

  public static void injectTrialTariffPopupViewModelFactory(
      TrialTariffPopupVariantTwoActivity instance,
      TrialTariffPopupViewModelFactory trialTariffPopupViewModelFactory) {
    // A plain field write: whatever argument is passed, null included, is stored as is.
    instance.trialTariffPopupViewModelFactory = trialTariffPopupViewModelFactory;
  }
}
