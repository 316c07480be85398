/*
 * Supplies a SubscriptionPricesDataStore by calling
 * TrialTariffPopupModule.provideSubscriptionPricesDataStore with a MemberPaymentsApiService and an
 * InAppBillingService. It has the same shape as the MainModule factory for this type, but it calls
 * a different module, so the two may build different stores. get() resolves both providers through
 * provideInstance, and the proxy method calls the module and checks the result for null. The store
 * it returns is one of the inputs of the member payments repository factory in this package.
 */
package com.bratevan.net.di.main.popups.trialtariff;

import com.bratevan.net.data.inappbilling.MemberPaymentsApiService;
import com.bratevan.net.data.inappbilling.datasource.SubscriptionPricesDataStore;
import com.bratevan.net.repositories.inappbilling.playmarket.InAppBillingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrialTariffPopupModule_ProvideSubscriptionPricesDataStoreFactory implements Factory<SubscriptionPricesDataStore> {
  private final TrialTariffPopupModule module;

  /**
   * Kept as a Provider and resolved on each get(), not at construction.
   */
  private final Provider<MemberPaymentsApiService> memberPaymentsApiServiceProvider;

  private final Provider<InAppBillingService> inAppBillingServiceProvider;

  public TrialTariffPopupModule_ProvideSubscriptionPricesDataStoreFactory(
      TrialTariffPopupModule module,
      Provider<MemberPaymentsApiService> memberPaymentsApiServiceProvider,
      Provider<InAppBillingService> inAppBillingServiceProvider) {
    this.module = module;
    this.memberPaymentsApiServiceProvider = memberPaymentsApiServiceProvider;
    this.inAppBillingServiceProvider = inAppBillingServiceProvider;
  }

  @Override
  public SubscriptionPricesDataStore get() {
    return provideInstance(module, memberPaymentsApiServiceProvider, inAppBillingServiceProvider);
  }

  public static SubscriptionPricesDataStore provideInstance(TrialTariffPopupModule module,
      Provider<MemberPaymentsApiService> memberPaymentsApiServiceProvider,
      Provider<InAppBillingService> inAppBillingServiceProvider) {
    // The API service is fetched before the billing service. Either provider failing stops the
    // call before the module runs.
    return proxyProvideSubscriptionPricesDataStore(module, memberPaymentsApiServiceProvider.get(), inAppBillingServiceProvider.get());
  }

  public static TrialTariffPopupModule_ProvideSubscriptionPricesDataStoreFactory create(
      TrialTariffPopupModule module,
      Provider<MemberPaymentsApiService> memberPaymentsApiServiceProvider,
      Provider<InAppBillingService> inAppBillingServiceProvider) {
    return new TrialTariffPopupModule_ProvideSubscriptionPricesDataStoreFactory(module, memberPaymentsApiServiceProvider, inAppBillingServiceProvider);
  }

  public static SubscriptionPricesDataStore proxyProvideSubscriptionPricesDataStore(
      TrialTariffPopupModule instance, MemberPaymentsApiService memberPaymentsApiService,
      InAppBillingService inAppBillingService) {
    // A null store from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSubscriptionPricesDataStore(memberPaymentsApiService, inAppBillingService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
