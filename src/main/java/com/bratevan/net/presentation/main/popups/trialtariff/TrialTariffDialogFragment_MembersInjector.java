/*
 * Gives a TrialTariffDialogFragment its TrialTariffPopupViewModelFactory through Dagger's
 * MembersInjector contract. create and the constructor only keep the Provider. injectMembers
 * fetches one factory from it and hands it to the static inject method, which assigns the
 * fragment's field. That method can also be called directly with a factory already in hand.
 */
package com.bratevan.net.presentation.main.popups.trialtariff;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrialTariffDialogFragment_MembersInjector implements MembersInjector<TrialTariffDialogFragment> {
  private final Provider<TrialTariffPopupViewModelFactory> trialTariffPopupViewModelFactoryProvider;

  public TrialTariffDialogFragment_MembersInjector(
      Provider<TrialTariffPopupViewModelFactory> trialTariffPopupViewModelFactoryProvider) {
    this.trialTariffPopupViewModelFactoryProvider = trialTariffPopupViewModelFactoryProvider;
  }

  public static MembersInjector<TrialTariffDialogFragment> create(
      Provider<TrialTariffPopupViewModelFactory> trialTariffPopupViewModelFactoryProvider) {
    return new TrialTariffDialogFragment_MembersInjector(trialTariffPopupViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TrialTariffDialogFragment instance) {
    // The field is overwritten on each call, so injecting the same fragment twice replaces the
    // earlier factory.
    injectTrialTariffPopupViewModelFactory(instance, trialTariffPopupViewModelFactoryProvider.get());
  }

  public static void injectTrialTariffPopupViewModelFactory(
      TrialTariffDialogFragment instance,
      TrialTariffPopupViewModelFactory trialTariffPopupViewModelFactory) {
    instance.trialTariffPopupViewModelFactory = trialTariffPopupViewModelFactory;
  }
}
