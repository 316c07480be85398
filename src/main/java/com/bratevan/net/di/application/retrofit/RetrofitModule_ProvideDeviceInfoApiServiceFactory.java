/*
 * Supplies a DeviceInfoApiService that RetrofitModule builds from a CoreNetworkApi. get hands the
 * stored provider to provideFromProvider, which resolves it and calls provideDeviceInfoApiService.
 * That method asks the module for the service and rejects null. Nothing is cached, so every
 * request builds through the module again.
 */
package com.bratevan.net.di.application.retrofit;

import com.bratevan.net.data.deviceinfo.DeviceInfoApiService;

import belrevia.core.network.api.CoreNetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitModule_ProvideDeviceInfoApiServiceFactory implements Factory<DeviceInfoApiService> {
  private final RetrofitModule module;

  /**
   * Held unresolved until get runs, so creating the factory does not touch the network API.
   */
  private final Provider<CoreNetworkApi> apiProvider;

  public RetrofitModule_ProvideDeviceInfoApiServiceFactory(RetrofitModule module,
      Provider<CoreNetworkApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public DeviceInfoApiService get() {
    return provideFromProvider(module, apiProvider);
  }

  public static RetrofitModule_ProvideDeviceInfoApiServiceFactory create(RetrofitModule module,
      Provider<CoreNetworkApi> apiProvider) {
    return new RetrofitModule_ProvideDeviceInfoApiServiceFactory(module, apiProvider);
  }

  public static DeviceInfoApiService provideFromProvider(RetrofitModule module,
      Provider<CoreNetworkApi> apiProvider) {
    // The API is resolved before the module call; an exception from the provider stops the module
    // from being reached.
    return provideDeviceInfoApiService(module, apiProvider.get());
  }

  public static DeviceInfoApiService provideDeviceInfoApiService(RetrofitModule module,
      CoreNetworkApi api) {
    // A null from the module makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideDeviceInfoApiService(api),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
