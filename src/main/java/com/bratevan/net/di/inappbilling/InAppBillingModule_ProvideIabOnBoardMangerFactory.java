/*
 * Supplies the IabOnBoardService by resolving a Context and passing it to the module's
 * provideIabOnBoardManger method, which also uses the module's stored UserCommand. get() goes
 * through the static provideInstance and then the static proxy, and the proxy rejects a null
 * result. Scope caching, if any, sits outside this factory.
 */
package com.bratevan.net.di.inappbilling;

import android.content.Context;

import com.bratevan.net.repositories.inappbilling.IabOnBoardService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InAppBillingModule_ProvideIabOnBoardMangerFactory
    implements Factory<IabOnBoardService> {
  private final InAppBillingModule module;

  /**
   * Source of the Context handed to the onboarding manager.
   */
  private final Provider<Context> contextProvider;

  public InAppBillingModule_ProvideIabOnBoardMangerFactory(
      InAppBillingModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IabOnBoardService get() {
    // Shares the static construction path.
    return provideInstance(module, contextProvider);
  }

  public static IabOnBoardService provideInstance(
      InAppBillingModule module, Provider<Context> contextProvider) {
    // The Context is resolved on every call before the module is invoked.
    return proxyProvideIabOnBoardManger(module, contextProvider.get());
  }

  public static InAppBillingModule_ProvideIabOnBoardMangerFactory create(
      InAppBillingModule module, Provider<Context> contextProvider) {
    // Stores its arguments only; no Context is requested until get().
    return new InAppBillingModule_ProvideIabOnBoardMangerFactory(module, contextProvider);
  }

  public static IabOnBoardService proxyProvideIabOnBoardManger(
      InAppBillingModule instance, Context context) {
    // A null service from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideIabOnBoardManger(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
