/*
 * Supplies the InAppBillingService by calling MainModule.provideInAppBillingService with a Context
 * from the stored provider. In that module the service is a LowLevelInAppBillingManager. get()
 * goes through provideInstance and the null-checking proxy, and this class does no caching.
 */
package com.bratevan.net.di.main;

import android.content.Context;

import com.bratevan.net.repositories.inappbilling.playmarket.InAppBillingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideInAppBillingServiceFactory implements Factory<InAppBillingService> {
  private final MainModule module;

  private final Provider<Context> contextProvider;

  public MainModule_ProvideInAppBillingServiceFactory(MainModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public InAppBillingService get() {
    return provideInstance(module, contextProvider);
  }

  public static InAppBillingService provideInstance(MainModule module,
      Provider<Context> contextProvider) {
    // The Context is fetched anew on every call and passed straight to the module.
    return proxyProvideInAppBillingService(module, contextProvider.get());
  }

  public static MainModule_ProvideInAppBillingServiceFactory create(MainModule module,
      Provider<Context> contextProvider) {
    return new MainModule_ProvideInAppBillingServiceFactory(module, contextProvider);
  }

  /** Proxies {@link MainModule#provideInAppBillingService(Context)}. */
  public static InAppBillingService proxyProvideInAppBillingService(MainModule instance, Context context) {
    // Raises a NullPointerException with the quoted message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideInAppBillingService(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
