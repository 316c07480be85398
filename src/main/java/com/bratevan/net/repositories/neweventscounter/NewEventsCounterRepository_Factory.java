/*
 * Dagger Factory that builds NewEventsCounterRepository from three providers. get delegates to
 * provideInstance, which pulls a value from every provider and calls the repository constructor,
 * so each get call yields a new repository. create wraps the providers in a factory.
 * newNewEventsCounterRepository builds a repository directly from ready instances, without
 * providers.
 */
package com.bratevan.net.repositories.neweventscounter;

import com.bratevan.net.data.neweventscounter.NewEventsCounterApiService;
import com.bratevan.net.data.neweventscounter.NewEventsCounterDataStoreFactory;
import com.bratevan.net.models.mappers.neweventscounter.NewEventsCounterMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewEventsCounterRepository_Factory implements Factory<NewEventsCounterRepository> {
  private final Provider<NewEventsCounterDataStoreFactory> newEventsCounterDataStoreFactoryProvider;

  private final Provider<NewEventsCounterApiService> newEventsCounterApiServiceProvider;

  private final Provider<NewEventsCounterMapper> newEventsCounterMapperProvider;

  public NewEventsCounterRepository_Factory(
      Provider<NewEventsCounterDataStoreFactory> newEventsCounterDataStoreFactoryProvider,
      Provider<NewEventsCounterApiService> newEventsCounterApiServiceProvider,
      Provider<NewEventsCounterMapper> newEventsCounterMapperProvider) {
    this.newEventsCounterDataStoreFactoryProvider = newEventsCounterDataStoreFactoryProvider;
    this.newEventsCounterApiServiceProvider = newEventsCounterApiServiceProvider;
    this.newEventsCounterMapperProvider = newEventsCounterMapperProvider;
  }

  @Override
  public NewEventsCounterRepository get() {
    // Nothing is cached in this factory; each call builds a new repository.
    return provideInstance(newEventsCounterDataStoreFactoryProvider, newEventsCounterApiServiceProvider, newEventsCounterMapperProvider);
  }

  public static NewEventsCounterRepository provideInstance(
      Provider<NewEventsCounterDataStoreFactory> newEventsCounterDataStoreFactoryProvider,
      Provider<NewEventsCounterApiService> newEventsCounterApiServiceProvider,
      Provider<NewEventsCounterMapper> newEventsCounterMapperProvider) {
    // Arguments follow the constructor's order: data store factory, API service, mapper. That
    // matches the order of the provider fields here, though the repository assigns them in a
    // different order internally.
    return new NewEventsCounterRepository(newEventsCounterDataStoreFactoryProvider.get(), newEventsCounterApiServiceProvider.get(), newEventsCounterMapperProvider.get());
  }

  public static NewEventsCounterRepository_Factory create(
      Provider<NewEventsCounterDataStoreFactory> newEventsCounterDataStoreFactoryProvider,
      Provider<NewEventsCounterApiService> newEventsCounterApiServiceProvider,
      Provider<NewEventsCounterMapper> newEventsCounterMapperProvider) {
    return new NewEventsCounterRepository_Factory(newEventsCounterDataStoreFactoryProvider, newEventsCounterApiServiceProvider, newEventsCounterMapperProvider);
  }

  public static NewEventsCounterRepository newNewEventsCounterRepository(
      NewEventsCounterDataStoreFactory newEventsCounterDataStoreFactory,
      NewEventsCounterApiService newEventsCounterApiService,
      NewEventsCounterMapper newEventsCounterMapper) {
    // Same construction without providers, for callers that already hold the three dependencies.
    return new NewEventsCounterRepository(newEventsCounterDataStoreFactory, newEventsCounterApiService, newEventsCounterMapper);
  }
}
