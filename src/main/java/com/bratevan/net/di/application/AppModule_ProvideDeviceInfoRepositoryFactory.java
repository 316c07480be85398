/*
 * Supplies a DeviceInfoRepository by passing a DeviceInfoApiService and a DeviceInfoDataStore to
 * AppModule. get hands both providers to provideFromProviders, which resolves them and calls
 * provideDeviceInfoRepository. That method asks the module to combine the two and rejects a null
 * result, so the repository always sits on top of the service and store factories.
 */
package com.bratevan.net.di.application;

import com.bratevan.net.data.deviceinfo.DeviceInfoApiService;
import com.bratevan.net.data.deviceinfo.DeviceInfoDataStore;
import com.bratevan.net.repositories.deviceinfo.DeviceInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDeviceInfoRepositoryFactory implements Factory<DeviceInfoRepository> {
  private final AppModule module;

  /**
   * Neither provider is resolved at construction, so building this factory does not build the
   * service or the store.
   */
  private final Provider<DeviceInfoApiService> apiServiceProvider;

  private final Provider<DeviceInfoDataStore> dataStoreProvider;

  public AppModule_ProvideDeviceInfoRepositoryFactory(AppModule module,
      Provider<DeviceInfoApiService> apiServiceProvider,
      Provider<DeviceInfoDataStore> dataStoreProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public DeviceInfoRepository get() {
    // Each call builds a fresh repository through the module, because the factory keeps no result
    // between calls.
    return provideFromProviders(module, apiServiceProvider, dataStoreProvider);
  }

  public static AppModule_ProvideDeviceInfoRepositoryFactory create(AppModule module,
      Provider<DeviceInfoApiService> apiServiceProvider,
      Provider<DeviceInfoDataStore> dataStoreProvider) {
    return new AppModule_ProvideDeviceInfoRepositoryFactory(module, apiServiceProvider, dataStoreProvider);
  }

  public static DeviceInfoRepository provideFromProviders(AppModule module,
      Provider<DeviceInfoApiService> apiServiceProvider,
      Provider<DeviceInfoDataStore> dataStoreProvider) {
    // Java evaluates arguments left to right, so the API service is resolved before the data
    // store; if the service provider throws, the store is never requested.
    return provideDeviceInfoRepository(module, apiServiceProvider.get(), dataStoreProvider.get());
  }

  public static DeviceInfoRepository provideDeviceInfoRepository(AppModule module,
      DeviceInfoApiService apiService, DeviceInfoDataStore dataStore) {
    // A null from the module makes checkNotNull throw a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        module.provideDeviceInfoRepository(apiService, dataStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
