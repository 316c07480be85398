/*
 * Supplies a DeviceInfoApiService that RetrofitAltModule builds from a CoreNetworkApi. get passes
 * the stored provider to provideFromProvider, which resolves it and calls
 * provideDeviceInfoApiService. That method asks the module for the service and rejects null. The
 * static methods take the module as an argument, so they can build the service without an instance
 * of this class.
 */
package com.bratevan.net.di.application.retrofit;

import com.bratevan.net.data.deviceinfo.DeviceInfoApiService;

import belrevia.core.network.api.CoreNetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitAltModule_ProvideDeviceInfoApiServiceFactory implements Factory<DeviceInfoApiService> {
  private RetrofitAltModule module;

  /**
   * The CoreNetworkApi is fetched from this provider on every get, not held by the factory.
   */
  private Provider<CoreNetworkApi> apiProvider;

  public RetrofitAltModule_ProvideDeviceInfoApiServiceFactory(RetrofitAltModule module,
      Provider<CoreNetworkApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  public static RetrofitAltModule_ProvideDeviceInfoApiServiceFactory create(
      RetrofitAltModule module, Provider<CoreNetworkApi> apiProvider) {
    return new RetrofitAltModule_ProvideDeviceInfoApiServiceFactory(module, apiProvider);
  }

  @Override
  public DeviceInfoApiService get() {
    return provideFromProvider(module, apiProvider);
  }

  public static DeviceInfoApiService provideFromProvider(RetrofitAltModule module,
      Provider<CoreNetworkApi> apiProvider) {
    // The API is resolved before the module is called, so a failure in the network layer surfaces
    // here, not inside the module.
    return provideDeviceInfoApiService(module, apiProvider.get());
  }

  public static DeviceInfoApiService provideDeviceInfoApiService(RetrofitAltModule module,
      CoreNetworkApi api) {
    // A null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideDeviceInfoApiService(api),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
