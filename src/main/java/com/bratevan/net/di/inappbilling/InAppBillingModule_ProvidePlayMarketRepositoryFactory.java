/*
 * Supplies a PlayMarketRepository by calling InAppBillingModule.providePlayMarketRepository with
 * an InAppBillingService taken from the stored provider. get() goes through provideInstance and
 * then the null-checking proxy. No result is kept, so each get() builds whatever the module method
 * returns afresh.
 */
package com.bratevan.net.di.inappbilling;

import com.bratevan.net.repositories.inappbilling.PlayMarketRepository;
import com.bratevan.net.repositories.inappbilling.playmarket.InAppBillingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InAppBillingModule_ProvidePlayMarketRepositoryFactory implements Factory<PlayMarketRepository> {
  private final InAppBillingModule module;

  private final Provider<InAppBillingService> inAppBillingServiceProvider;

  public InAppBillingModule_ProvidePlayMarketRepositoryFactory(InAppBillingModule module,
      Provider<InAppBillingService> inAppBillingServiceProvider) {
    this.module = module;
    this.inAppBillingServiceProvider = inAppBillingServiceProvider;
  }

  @Override
  public PlayMarketRepository get() {
    return provideInstance(module, inAppBillingServiceProvider);
  }

  public static PlayMarketRepository provideInstance(InAppBillingModule module,
      Provider<InAppBillingService> inAppBillingServiceProvider) {
    // The service is resolved at call time rather than at construction, so a provider that
    // supplies different instances is honoured on every call.
    return proxyProvidePlayMarketRepository(module, inAppBillingServiceProvider.get());
  }

  public static InAppBillingModule_ProvidePlayMarketRepositoryFactory create(InAppBillingModule module,
      Provider<InAppBillingService> inAppBillingServiceProvider) {
    return new InAppBillingModule_ProvidePlayMarketRepositoryFactory(module, inAppBillingServiceProvider);
  }

  /** Proxies {@link InAppBillingModule#providePlayMarketRepository(InAppBillingService)}. */
  public static PlayMarketRepository proxyProvidePlayMarketRepository(InAppBillingModule instance, InAppBillingService inAppBillingService) {
    // A null from the module method becomes a NullPointerException with the quoted message, so
    // consumers never receive null.
    return Preconditions.checkNotNull(
        instance.providePlayMarketRepository(inAppBillingService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
