/*
 * Supplies a MemberPaymentsRepository to the dependency graph by delegating to
 * InAppBillingModule.provideMemberPaymentsRepository. get() passes the stored module and two
 * providers to provideInstance. provideInstance resolves the payments API service and then the
 * subscription prices data store, and hands both to the proxy method. The proxy rejects a null
 * result, so a module method that returns null fails here instead of at the consumer. Nothing is
 * cached, so every get() call asks both providers again and calls the module method again.
 */
package com.bratevan.net.di.inappbilling;

import com.bratevan.net.data.inappbilling.MemberPaymentsApiService;
import com.bratevan.net.data.inappbilling.datasource.SubscriptionPricesDataStore;
import com.bratevan.net.repositories.inappbilling.MemberPaymentsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InAppBillingModule_ProvideMemberPaymentsRepositoryFactory implements Factory<MemberPaymentsRepository> {
  private final InAppBillingModule module;

  private final Provider<MemberPaymentsApiService> memberPaymentsApiServiceProvider;

  private final Provider<SubscriptionPricesDataStore> subscriptionPricesDataStoreProvider;

  public InAppBillingModule_ProvideMemberPaymentsRepositoryFactory(InAppBillingModule module,
      Provider<MemberPaymentsApiService> memberPaymentsApiServiceProvider,
      Provider<SubscriptionPricesDataStore> subscriptionPricesDataStoreProvider) {
    this.module = module;
    this.memberPaymentsApiServiceProvider = memberPaymentsApiServiceProvider;
    this.subscriptionPricesDataStoreProvider = subscriptionPricesDataStoreProvider;
  }

  @Override
  public MemberPaymentsRepository get() {
    return provideInstance(module, memberPaymentsApiServiceProvider, subscriptionPricesDataStoreProvider);
  }

  public static MemberPaymentsRepository provideInstance(InAppBillingModule module,
      Provider<MemberPaymentsApiService> memberPaymentsApiServiceProvider,
      Provider<SubscriptionPricesDataStore> subscriptionPricesDataStoreProvider) {
    // Java evaluates arguments left to right, so the API service provider is always asked before
    // the data store provider. This matters only if either provider has side effects.
    return proxyProvideMemberPaymentsRepository(module, memberPaymentsApiServiceProvider.get(), subscriptionPricesDataStoreProvider.get());
  }

  /**
   * Static equivalent of the constructor. Callers that wire the graph can use either one, because
   * neither does more than store the three references.
   */
  public static InAppBillingModule_ProvideMemberPaymentsRepositoryFactory create(InAppBillingModule module,
      Provider<MemberPaymentsApiService> memberPaymentsApiServiceProvider,
      Provider<SubscriptionPricesDataStore> subscriptionPricesDataStoreProvider) {
    return new InAppBillingModule_ProvideMemberPaymentsRepositoryFactory(module, memberPaymentsApiServiceProvider, subscriptionPricesDataStoreProvider);
  }

  /** Proxies {@link InAppBillingModule#provideMemberPaymentsRepository(MemberPaymentsApiService, SubscriptionPricesDataStore)}. */
  public static MemberPaymentsRepository proxyProvideMemberPaymentsRepository(InAppBillingModule instance, MemberPaymentsApiService memberPaymentsApiService, SubscriptionPricesDataStore subscriptionPricesDataStore) {
    // Dagger's Preconditions.checkNotNull throws a NullPointerException carrying this message when
    // the module returns null. A non-null result comes back unchanged.
    return Preconditions.checkNotNull(
        instance.provideMemberPaymentsRepository(memberPaymentsApiService, subscriptionPricesDataStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
