/*
 * Supplies a MemberPaymentsRepository by passing three dependencies to
 * TrialTariffPopupModule.provideMemberPaymentsRepository: a MemberPaymentsApiService, a
 * SubscriptionPricesDataStore and an InAppBillingService. The store is itself built from an API
 * service and a billing service, so those types reach the repository both directly and through the
 * store. Whether the two paths share instances depends on the providers the component passes in,
 * because this factory caches nothing. get() resolves all three providers through provideInstance,
 * then the proxy method calls the module and rejects a null result.
 */
package com.bratevan.net.di.main.popups.trialtariff;

import com.bratevan.net.data.inappbilling.MemberPaymentsApiService;
import com.bratevan.net.data.inappbilling.datasource.SubscriptionPricesDataStore;
import com.bratevan.net.repositories.inappbilling.MemberPaymentsRepository;
import com.bratevan.net.repositories.inappbilling.playmarket.InAppBillingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrialTariffPopupModule_ProvideMemberPaymentsRepositoryFactory implements Factory<MemberPaymentsRepository> {
  private final TrialTariffPopupModule module;

  private final Provider<MemberPaymentsApiService> memberPaymentsApiServiceProvider;

  /**
   * If this provider builds a new store on each get(), every repository obtained here receives its
   * own store.
   */
  private final Provider<SubscriptionPricesDataStore> subscriptionPricesDataStoreProvider;

  private final Provider<InAppBillingService> inAppBillingServiceProvider;

  public TrialTariffPopupModule_ProvideMemberPaymentsRepositoryFactory(
      TrialTariffPopupModule module,
      Provider<MemberPaymentsApiService> memberPaymentsApiServiceProvider,
      Provider<SubscriptionPricesDataStore> subscriptionPricesDataStoreProvider,
      Provider<InAppBillingService> inAppBillingServiceProvider) {
    this.module = module;
    this.memberPaymentsApiServiceProvider = memberPaymentsApiServiceProvider;
    this.subscriptionPricesDataStoreProvider = subscriptionPricesDataStoreProvider;
    this.inAppBillingServiceProvider = inAppBillingServiceProvider;
  }

  @Override
  public MemberPaymentsRepository get() {
    return provideInstance(module, memberPaymentsApiServiceProvider, subscriptionPricesDataStoreProvider, inAppBillingServiceProvider);
  }

  public static MemberPaymentsRepository provideInstance(TrialTariffPopupModule module,
      Provider<MemberPaymentsApiService> memberPaymentsApiServiceProvider,
      Provider<SubscriptionPricesDataStore> subscriptionPricesDataStoreProvider,
      Provider<InAppBillingService> inAppBillingServiceProvider) {
    // Resolution order is API service, data store, then billing service. If an earlier provider
    // throws, the later ones are never asked and the module is not called.
    return proxyProvideMemberPaymentsRepository(module, memberPaymentsApiServiceProvider.get(), subscriptionPricesDataStoreProvider.get(), inAppBillingServiceProvider.get());
  }

  public static TrialTariffPopupModule_ProvideMemberPaymentsRepositoryFactory create(
      TrialTariffPopupModule module,
      Provider<MemberPaymentsApiService> memberPaymentsApiServiceProvider,
      Provider<SubscriptionPricesDataStore> subscriptionPricesDataStoreProvider,
      Provider<InAppBillingService> inAppBillingServiceProvider) {
    return new TrialTariffPopupModule_ProvideMemberPaymentsRepositoryFactory(module, memberPaymentsApiServiceProvider, subscriptionPricesDataStoreProvider, inAppBillingServiceProvider);
  }

  public static MemberPaymentsRepository proxyProvideMemberPaymentsRepository(
      TrialTariffPopupModule instance,
      MemberPaymentsApiService memberPaymentsApiService,
      SubscriptionPricesDataStore subscriptionPricesDataStore,
      InAppBillingService inAppBillingService) {
    // Throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideMemberPaymentsRepository(memberPaymentsApiService, subscriptionPricesDataStore, inAppBillingService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
