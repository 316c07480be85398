/*
 * Supplies a SubscriptionPricesDataStore by calling MainModule.provideSubscriptionPricesDataStore
 * with a MemberPaymentsApiService and an InAppBillingService. The constructor and create only
 * store the module and the two providers, and nothing is resolved until get() runs. get() then
 * goes through provideInstance, which pulls both dependencies, and the proxy method, which calls
 * the module and rejects a null result. The factory caches nothing, so every get() asks the
 * providers and the module again.
 */
package com.bratevan.net.di.main;

import com.bratevan.net.data.inappbilling.MemberPaymentsApiService;
import com.bratevan.net.data.inappbilling.datasource.SubscriptionPricesDataStore;
import com.bratevan.net.repositories.inappbilling.playmarket.InAppBillingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideSubscriptionPricesDataStoreFactory implements Factory<SubscriptionPricesDataStore> {
  private final MainModule module;

  /**
   * The providers are kept unresolved so that each get() fetches its values when it is called, not
   * when the factory is built.
   */
  private final Provider<MemberPaymentsApiService> memberPaymentsApiServiceProvider;

  private final Provider<InAppBillingService> inAppBillingServiceProvider;

  public MainModule_ProvideSubscriptionPricesDataStoreFactory(MainModule module,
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

  public static SubscriptionPricesDataStore provideInstance(MainModule module,
      Provider<MemberPaymentsApiService> memberPaymentsApiServiceProvider,
      Provider<InAppBillingService> inAppBillingServiceProvider) {
    // Java evaluates arguments left to right, so the API service is fetched before the billing
    // service. If either provider throws, the module method is never reached.
    return proxyProvideSubscriptionPricesDataStore(module, memberPaymentsApiServiceProvider.get(), inAppBillingServiceProvider.get());
  }

  public static MainModule_ProvideSubscriptionPricesDataStoreFactory create(MainModule module,
      Provider<MemberPaymentsApiService> memberPaymentsApiServiceProvider,
      Provider<InAppBillingService> inAppBillingServiceProvider) {
    return new MainModule_ProvideSubscriptionPricesDataStoreFactory(module, memberPaymentsApiServiceProvider, inAppBillingServiceProvider);
  }

  public static SubscriptionPricesDataStore proxyProvideSubscriptionPricesDataStore(
      MainModule instance, MemberPaymentsApiService memberPaymentsApiService,
      InAppBillingService inAppBillingService) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null, so a caller never receives a null store.
    return Preconditions.checkNotNull(instance.provideSubscriptionPricesDataStore(memberPaymentsApiService, inAppBillingService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
