/*
 * Gets a GlobalNewsDataSource from the AppEventsFeatureApi by calling
 * GlobalNewsModule.provideGlobalNewsDataSource. get() forwards the module and the
 * AppEventsFeatureApi provider to provideWithProviders, which resolves the provider and hands the
 * API to proxyProvide for the module call and null check.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalNewsModule_ProvideGlobalNewsProviderFactory implements Factory<GlobalNewsDataSource> {
  private final GlobalNewsModule module;

  /**
   * Read on every get(). The constructor only stores it.
   */
  private final Provider<AppEventsFeatureApi> appEventsApiProvider;

  public GlobalNewsModule_ProvideGlobalNewsProviderFactory(GlobalNewsModule module,
      Provider<AppEventsFeatureApi> appEventsApiProvider) {
    this.module = module;
    this.appEventsApiProvider = appEventsApiProvider;
  }

  @Override
  public GlobalNewsDataSource get() {
    return provideWithProviders(module, appEventsApiProvider);
  }

  public static GlobalNewsModule_ProvideGlobalNewsProviderFactory create(GlobalNewsModule module,
      Provider<AppEventsFeatureApi> appEventsApiProvider) {
    return new GlobalNewsModule_ProvideGlobalNewsProviderFactory(module, appEventsApiProvider);
  }

  public static GlobalNewsDataSource provideWithProviders(GlobalNewsModule instance,
      Provider<AppEventsFeatureApi> appEventsApiProvider) {
    // Each call reads the provider again, so the module sees whatever AppEventsFeatureApi the
    // provider returns at that moment.
    return proxyProvide(instance, appEventsApiProvider.get());
  }

  public static GlobalNewsDataSource proxyProvide(GlobalNewsModule instance,
      AppEventsFeatureApi appEventsFeatureApi) {
    // A null data source makes checkNotNull throw NullPointerException.
    return Preconditions.checkNotNull(instance.provideGlobalNewsDataSource(appEventsFeatureApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
