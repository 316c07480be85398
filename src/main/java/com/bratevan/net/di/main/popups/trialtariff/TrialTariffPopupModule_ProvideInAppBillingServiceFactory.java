/*
 * Supplies an InAppBillingService by calling TrialTariffPopupModule.provideInAppBillingService
 * with a Context and a SchedulersProvider. get() goes through provideInstance, which resolves both
 * providers, and then through the proxy method, which calls the module and rejects null. This
 * service type is an input to both the subscription prices data store factory and the member
 * payments repository factory in this package.
 */
package com.bratevan.net.di.main.popups.trialtariff;

import android.content.Context;

import com.bratevan.net.presentation.common.SchedulersProvider;
import com.bratevan.net.repositories.inappbilling.playmarket.InAppBillingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrialTariffPopupModule_ProvideInAppBillingServiceFactory implements Factory<InAppBillingService> {
  private final TrialTariffPopupModule module;

  private final Provider<Context> contextProvider;

  /**
   * A Provider of SchedulersProvider. Its get() returns the SchedulersProvider handed to the
   * module.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  public TrialTariffPopupModule_ProvideInAppBillingServiceFactory(TrialTariffPopupModule module,
      Provider<Context> contextProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public InAppBillingService get() {
    return provideInstance(module, contextProvider, schedulersProvider);
  }

  public static InAppBillingService provideInstance(TrialTariffPopupModule module,
      Provider<Context> contextProvider, Provider<SchedulersProvider> schedulersProvider) {
    // Context is resolved before the schedulers, and both are resolved before the module runs.
    return proxyProvideInAppBillingService(module, contextProvider.get(), schedulersProvider.get());
  }

  public static TrialTariffPopupModule_ProvideInAppBillingServiceFactory create(
      TrialTariffPopupModule module, Provider<Context> contextProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new TrialTariffPopupModule_ProvideInAppBillingServiceFactory(module, contextProvider, schedulersProvider);
  }

  public static InAppBillingService proxyProvideInAppBillingService(TrialTariffPopupModule instance,
      Context context, SchedulersProvider schedulersProvider) {
    // A null result from the module throws a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(instance.provideInAppBillingService(context, schedulersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
