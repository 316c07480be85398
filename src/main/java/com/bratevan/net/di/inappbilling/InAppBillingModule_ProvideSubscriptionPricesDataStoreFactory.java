/*
 * Supplies a SubscriptionPricesDataStore by calling
 * InAppBillingModule.provideSubscriptionPricesDataStore with a payments API service and an in-app
 * billing service. get() forwards to provideInstance, which resolves both providers and passes the
 * values to the null-checking proxy. MainModule declares a provider method for the same type with
 * the same two inputs. Which one serves a request is decided by the component that installs each
 * module. Each get() asks both providers and calls the module method again, with no caching here.
 */
package com.bratevan.net.di.inappbilling;

import com.bratevan.net.data.inappbilling.MemberPaymentsApiService;
import com.bratevan.net.data.inappbilling.datasource.SubscriptionPricesDataStore;
import com.bratevan.net.repositories.inappbilling.playmarket.InAppBillingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InAppBillingModule_ProvideSubscriptionPricesDataStoreFactory implements Factory<SubscriptionPricesDataStore> {
  private final InAppBillingModule module;

  private final Provider<MemberPaymentsApiService> memberPaymentsApiServiceProvider;

  private final Provider<InAppBillingService> inAppBillingServiceProvider;

  public InAppBillingModule_ProvideSubscriptionPricesDataStoreFactory(InAppBillingModule module,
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

  public static SubscriptionPricesDataStore provideInstance(InAppBillingModule module,
      Provider<MemberPaymentsApiService> memberPaymentsApiServiceProvider,
      Provider<InAppBillingService> inAppBillingServiceProvider) {
    // The payments API service is fetched before the billing service because arguments are
    // evaluated left to right. The values are then passed in the order the module method declares
    // them.
    return proxyProvideSubscriptionPricesDataStore(module, memberPaymentsApiServiceProvider.get(), inAppBillingServiceProvider.get());
  }

  public static InAppBillingModule_ProvideSubscriptionPricesDataStoreFactory create(InAppBillingModule module,
      Provider<MemberPaymentsApiService> memberPaymentsApiServiceProvider,
      Provider<InAppBillingService> inAppBillingServiceProvider) {
    return new InAppBillingModule_ProvideSubscriptionPricesDataStoreFactory(module, memberPaymentsApiServiceProvider, inAppBillingServiceProvider);
  }

  /** Proxies {@link InAppBillingModule#provideSubscriptionPricesDataStore(MemberPaymentsApiService, InAppBillingService)}. */
  public static SubscriptionPricesDataStore proxyProvideSubscriptionPricesDataStore(InAppBillingModule instance, MemberPaymentsApiService memberPaymentsApiService, InAppBillingService inAppBillingService) {
    // Turns a null return into an immediate NullPointerException, so a faulty binding shows up at
    // the injection site.
    return Preconditions.checkNotNull(
        instance.provideSubscriptionPricesDataStore(memberPaymentsApiService, inAppBillingService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
