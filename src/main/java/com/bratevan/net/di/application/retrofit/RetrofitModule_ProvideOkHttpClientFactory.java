/*
 * Builds the OkHttpClient for injection from a RestLoggingDataStore and an EventTrackerRepository
 * by delegating to RetrofitModule.provideOkHttpClient. get() routes through the static
 * provideInstance, which resolves both providers and hands the values to proxyProvideOkHttpClient,
 * and that step rejects a null client. RetrofitModule_ProvideRetrofitFactory in the same package
 * takes a Provider<OkHttpClient>, the type produced here.
 */
package com.bratevan.net.di.application.retrofit;

import com.bratevan.net.data.settings.developer.restlogging.RestLoggingDataStore;
import com.bratevan.net.repositories.eventtracker.EventTrackerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RetrofitModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final RetrofitModule module;

  private final Provider<RestLoggingDataStore> restLoggingDataStoreProvider;

  private final Provider<EventTrackerRepository> eventTrackerRepositoryProvider;

  public RetrofitModule_ProvideOkHttpClientFactory(RetrofitModule module,
      Provider<RestLoggingDataStore> restLoggingDataStoreProvider,
      Provider<EventTrackerRepository> eventTrackerRepositoryProvider) {
    this.module = module;
    this.restLoggingDataStoreProvider = restLoggingDataStoreProvider;
    this.eventTrackerRepositoryProvider = eventTrackerRepositoryProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, restLoggingDataStoreProvider, eventTrackerRepositoryProvider);
  }

  public static OkHttpClient provideInstance(RetrofitModule module,
      Provider<RestLoggingDataStore> restLoggingDataStoreProvider,
      Provider<EventTrackerRepository> eventTrackerRepositoryProvider) {
    // Java evaluates arguments left to right, so the logging store is resolved before the event
    // tracker repository. If the first provider throws, the second is never asked.
    return proxyProvideOkHttpClient(module, restLoggingDataStoreProvider.get(), eventTrackerRepositoryProvider.get());
  }

  public static RetrofitModule_ProvideOkHttpClientFactory create(RetrofitModule module,
      Provider<RestLoggingDataStore> restLoggingDataStoreProvider,
      Provider<EventTrackerRepository> eventTrackerRepositoryProvider) {
    return new RetrofitModule_ProvideOkHttpClientFactory(module, restLoggingDataStoreProvider, eventTrackerRepositoryProvider);
  }

  public static OkHttpClient proxyProvideOkHttpClient(RetrofitModule instance,
      RestLoggingDataStore restLoggingDataStore, EventTrackerRepository eventTrackerRepository) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(restLoggingDataStore, eventTrackerRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
