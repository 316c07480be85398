/*
 * Supplies the InAppBillingService by resolving a Context and passing it to the module's
 * provideInAppBillingService method. get() delegates to the static provideInstance and then the
 * static proxy, which checks that the result is not null. This service feeds both the Play Market
 * repository and the subscription prices store.
 */
package com.bratevan.net.di.inappbilling;

import android.content.Context;

import com.bratevan.net.repositories.inappbilling.playmarket.InAppBillingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InAppBillingModule_ProvideInAppBillingServiceFactory
    implements Factory<InAppBillingService> {
  private final InAppBillingModule module;

  /**
   * Source of the Context used to build the billing manager.
   */
  private final Provider<Context> contextProvider;

  public InAppBillingModule_ProvideInAppBillingServiceFactory(
      InAppBillingModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public InAppBillingService get() {
    // Shares the static construction path.
    return provideInstance(module, contextProvider);
  }

  public static InAppBillingService provideInstance(
      InAppBillingModule module, Provider<Context> contextProvider) {
    // Resolves the Context on every call before invoking the module.
    return proxyProvideInAppBillingService(module, contextProvider.get());
  }

  public static InAppBillingModule_ProvideInAppBillingServiceFactory create(
      InAppBillingModule module, Provider<Context> contextProvider) {
    // Stores the module and provider; nothing is resolved at creation.
    return new InAppBillingModule_ProvideInAppBillingServiceFactory(module, contextProvider);
  }

  public static InAppBillingService proxyProvideInAppBillingService(
      InAppBillingModule instance, Context context) {
    // Rejects a null billing service with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideInAppBillingService(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
