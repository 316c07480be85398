/*
 * Builds a NewEventsCounterRepository from a data store factory, an API service and a mapper by
 * calling AppModule.provideNewEventsCounterRepository. The three dependencies are kept as
 * providers and unwrapped only inside provideInstance, each time get is called, so no repository
 * or dependency is built when the factory is constructed. The static proxy makes the module call
 * and rejects a null result. create builds the factory the same way as the public constructor.
 */
package com.bratevan.net.di.application;

import com.bratevan.net.data.neweventscounter.NewEventsCounterApiService;
import com.bratevan.net.data.neweventscounter.NewEventsCounterDataStoreFactory;
import com.bratevan.net.models.mappers.neweventscounter.NewEventsCounterMapper;
import com.bratevan.net.repositories.neweventscounter.NewEventsCounterRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNewEventsCounterRepositoryFactory implements Factory<NewEventsCounterRepository> {
  private final AppModule module;

  private final Provider<NewEventsCounterDataStoreFactory> newEventsCounterDataStoreFactoryProvider;

  private final Provider<NewEventsCounterApiService> newEventsCounterApiServiceProvider;

  private final Provider<NewEventsCounterMapper> newEventsCounterMapperProvider;

  public AppModule_ProvideNewEventsCounterRepositoryFactory(AppModule module,
      Provider<NewEventsCounterDataStoreFactory> newEventsCounterDataStoreFactoryProvider,
      Provider<NewEventsCounterApiService> newEventsCounterApiServiceProvider,
      Provider<NewEventsCounterMapper> newEventsCounterMapperProvider) {
    this.module = module;
    this.newEventsCounterDataStoreFactoryProvider = newEventsCounterDataStoreFactoryProvider;
    this.newEventsCounterApiServiceProvider = newEventsCounterApiServiceProvider;
    this.newEventsCounterMapperProvider = newEventsCounterMapperProvider;
  }

  @Override
  public NewEventsCounterRepository get() {
    // Nothing is cached here: every call makes a fresh module call and fresh provider lookups.
    return provideInstance(module, newEventsCounterDataStoreFactoryProvider, newEventsCounterApiServiceProvider, newEventsCounterMapperProvider);
  }

  public static NewEventsCounterRepository provideInstance(AppModule module,
      Provider<NewEventsCounterDataStoreFactory> newEventsCounterDataStoreFactoryProvider,
      Provider<NewEventsCounterApiService> newEventsCounterApiServiceProvider,
      Provider<NewEventsCounterMapper> newEventsCounterMapperProvider) {
    // Dependencies are resolved in this order: data store factory, API service, mapper. A failure
    // in an earlier provider means the later ones are not consulted and no repository is built.
    return proxyProvideNewEventsCounterRepository(module, newEventsCounterDataStoreFactoryProvider.get(), newEventsCounterApiServiceProvider.get(), newEventsCounterMapperProvider.get());
  }

  public static AppModule_ProvideNewEventsCounterRepositoryFactory create(AppModule module,
      Provider<NewEventsCounterDataStoreFactory> newEventsCounterDataStoreFactoryProvider,
      Provider<NewEventsCounterApiService> newEventsCounterApiServiceProvider,
      Provider<NewEventsCounterMapper> newEventsCounterMapperProvider) {
    return new AppModule_ProvideNewEventsCounterRepositoryFactory(module, newEventsCounterDataStoreFactoryProvider, newEventsCounterApiServiceProvider, newEventsCounterMapperProvider);
  }

  public static NewEventsCounterRepository proxyProvideNewEventsCounterRepository(AppModule instance,
      NewEventsCounterDataStoreFactory newEventsCounterDataStoreFactory,
      NewEventsCounterApiService newEventsCounterApiService,
      NewEventsCounterMapper newEventsCounterMapper) {
    // The module receives the three values in the order they were resolved. A null return becomes
    // a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNewEventsCounterRepository(newEventsCounterDataStoreFactory, newEventsCounterApiService, newEventsCounterMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
