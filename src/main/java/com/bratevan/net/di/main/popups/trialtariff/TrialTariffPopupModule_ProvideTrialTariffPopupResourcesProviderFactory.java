/*
 * Supplies a TrialTariffPopupResourcesProvider by asking TrialTariffPopupModule to build one from
 * a Context. Control runs from get() to provideInstance, which resolves the Context from its
 * provider. It then reaches proxyProvideTrialTariffPopupResourcesProvider, which calls the module
 * and rejects a null result.
 */
package com.bratevan.net.di.main.popups.trialtariff;

import android.content.Context;

import com.bratevan.net.data.main.popups.trialtariff.TrialTariffPopupResourcesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrialTariffPopupModule_ProvideTrialTariffPopupResourcesProviderFactory implements Factory<TrialTariffPopupResourcesProvider> {
  private final TrialTariffPopupModule module;

  private final Provider<Context> contextProvider;

  public TrialTariffPopupModule_ProvideTrialTariffPopupResourcesProviderFactory(
      TrialTariffPopupModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TrialTariffPopupResourcesProvider get() {
    // No result is held in a field, so each get() call resolves the Context again and calls the
    // module method again.
    return provideInstance(module, contextProvider);
  }

  public static TrialTariffPopupResourcesProvider provideInstance(
      TrialTariffPopupModule module, Provider<Context> contextProvider) {
    return proxyProvideTrialTariffPopupResourcesProvider(module, contextProvider.get());
  }

  public static TrialTariffPopupModule_ProvideTrialTariffPopupResourcesProviderFactory create(
      TrialTariffPopupModule module, Provider<Context> contextProvider) {
    return new TrialTariffPopupModule_ProvideTrialTariffPopupResourcesProviderFactory(module, contextProvider);
  }

  public static TrialTariffPopupResourcesProvider proxyProvideTrialTariffPopupResourcesProvider(
      TrialTariffPopupModule instance, Context context) {
    // If the module method returns null, Preconditions.checkNotNull throws NullPointerException
    // with this message, so null never reaches the code that asked for the provider.
    return Preconditions.checkNotNull(instance.provideTrialTariffPopupResourcesProvider(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
