/*
 * Assembles an AdvertisingRepository from five collaborators: the advertising config store, the ad
 * API service, the advertising mapper, the ads factory and the ads data store. Each is held as a
 * provider and resolved only when get is called, so the repository is built from whatever
 * instances those providers return at that moment. get passes the providers to provideInstance,
 * which unwraps them in declaration order and hands the values to the static proxy. The proxy
 * calls AppModule.provideAdvertisingRepository and throws if it returns null. create builds the
 * factory from the same arguments in the same order as the constructor.
 */
package com.bratevan.net.di.application;

import com.bratevan.net.data.advertising.AdApiService;
import com.bratevan.net.data.advertising.AdsDataStore;
import com.bratevan.net.data.advertising.AdsFactory;
import com.bratevan.net.data.advertising.AdvertisingConfigDataStore;
import com.bratevan.net.models.mappers.advertising.AdvertisingMapper;
import com.bratevan.net.repositories.advertising.AdvertisingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAdvertisingRepositoryFactory implements Factory<AdvertisingRepository> {
  private final AppModule module;

  private final Provider<AdvertisingConfigDataStore> advertisingConfigDataStoreProvider;

  private final Provider<AdApiService> adApiServiceProvider;

  private final Provider<AdvertisingMapper> advertisingMapperProvider;

  private final Provider<AdsFactory> adsFactoryProvider;

  private final Provider<AdsDataStore> adsDataStoreProvider;

  /**
   * Only stores the providers without calling them, so constructing the factory builds none of the
   * five dependencies.
   */
  public AppModule_ProvideAdvertisingRepositoryFactory(AppModule module,
      Provider<AdvertisingConfigDataStore> advertisingConfigDataStoreProvider,
      Provider<AdApiService> adApiServiceProvider,
      Provider<AdvertisingMapper> advertisingMapperProvider,
      Provider<AdsFactory> adsFactoryProvider, Provider<AdsDataStore> adsDataStoreProvider) {
    this.module = module;
    this.advertisingConfigDataStoreProvider = advertisingConfigDataStoreProvider;
    this.adApiServiceProvider = adApiServiceProvider;
    this.advertisingMapperProvider = advertisingMapperProvider;
    this.adsFactoryProvider = adsFactoryProvider;
    this.adsDataStoreProvider = adsDataStoreProvider;
  }

  @Override
  public AdvertisingRepository get() {
    return provideInstance(module, advertisingConfigDataStoreProvider, adApiServiceProvider, advertisingMapperProvider, adsFactoryProvider, adsDataStoreProvider);
  }

  public static AdvertisingRepository provideInstance(AppModule module,
      Provider<AdvertisingConfigDataStore> advertisingConfigDataStoreProvider,
      Provider<AdApiService> adApiServiceProvider,
      Provider<AdvertisingMapper> advertisingMapperProvider,
      Provider<AdsFactory> adsFactoryProvider, Provider<AdsDataStore> adsDataStoreProvider) {
    // The five providers are unwrapped left to right, the config store first and the ads data
    // store last. An exception from any one of them stops the later ones from being resolved and
    // keeps the module from being called.
    return proxyProvideAdvertisingRepository(module, advertisingConfigDataStoreProvider.get(), adApiServiceProvider.get(), advertisingMapperProvider.get(), adsFactoryProvider.get(), adsDataStoreProvider.get());
  }

  public static AppModule_ProvideAdvertisingRepositoryFactory create(AppModule module,
      Provider<AdvertisingConfigDataStore> advertisingConfigDataStoreProvider,
      Provider<AdApiService> adApiServiceProvider,
      Provider<AdvertisingMapper> advertisingMapperProvider,
      Provider<AdsFactory> adsFactoryProvider, Provider<AdsDataStore> adsDataStoreProvider) {
    return new AppModule_ProvideAdvertisingRepositoryFactory(module, advertisingConfigDataStoreProvider, adApiServiceProvider, advertisingMapperProvider, adsFactoryProvider, adsDataStoreProvider);
  }

  public static AdvertisingRepository proxyProvideAdvertisingRepository(AppModule instance,
      AdvertisingConfigDataStore advertisingConfigDataStore, AdApiService adApiService,
      AdvertisingMapper advertisingMapper, AdsFactory adsFactory, AdsDataStore adsDataStore) {
    // The values reach the module method in the same order in which they were resolved.
    return Preconditions.checkNotNull(instance.provideAdvertisingRepository(advertisingConfigDataStore, adApiService, advertisingMapper, adsFactory, adsDataStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
