/*
 * Supplies a SettingsApiService from RetrofitAltModule. get calls provideFromProvider, which
 * resolves the CoreNetworkApi provider and passes the value on. provideSettingsApiService then
 * asks the module for the service and rejects a null result.
 */
package com.bratevan.net.di.application.retrofit;

import belrevia.core.network.api.SettingsApiService;

import belrevia.core.network.api.CoreNetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitAltModule_ProvideSettingsApiServiceFactory implements Factory<SettingsApiService> {
  private RetrofitAltModule module;

  private Provider<CoreNetworkApi> apiProvider;

  public RetrofitAltModule_ProvideSettingsApiServiceFactory(RetrofitAltModule module,
      Provider<CoreNetworkApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public SettingsApiService get() {
    // Each request goes back to the module; the factory caches no service.
    return provideFromProvider(module, apiProvider);
  }

  public static SettingsApiService provideFromProvider(RetrofitAltModule module,
      Provider<CoreNetworkApi> apiProvider) {
    // The CoreNetworkApi provider runs on every call, so any work it does is repeated per request.
    return provideSettingsApiService(module, apiProvider.get());
  }

  public static SettingsApiService provideSettingsApiService(RetrofitAltModule module,
      CoreNetworkApi api) {
    // checkNotNull turns a null from the module into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideSettingsApiService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
