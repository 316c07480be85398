/*
 * Gives the graph LongPollingApiService. get() resolves a Retrofit from its provider, and the
 * static method has the module create the service from it. A null result is rejected through
 * checkNotNullFromProvides. Each get() asks the Retrofit provider again.
 */
package com.bratevan.net.di.innernotification.retrofit;

import com.bratevan.net.data.innernotification.LongPollingApiService;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the long-polling service, made by the long poll's own Retrofit.
 */
public final class LongPollingRetrofitModule_ProvideLongPollingApiServiceFactory implements Factory<LongPollingApiService> {
  private final LongPollingRetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LongPollingRetrofitModule_ProvideLongPollingApiServiceFactory(LongPollingRetrofitModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LongPollingApiService get() {
    // If the Retrofit provider is unscoped, as provideRetrofit is, every call builds a new client
    // and Retrofit before the service.
    return longPollingApiService(module, retrofitProvider.get());
  }

  public static LongPollingRetrofitModule_ProvideLongPollingApiServiceFactory create(LongPollingRetrofitModule module, Provider<Retrofit> retrofitProvider) {
    return new LongPollingRetrofitModule_ProvideLongPollingApiServiceFactory(module, retrofitProvider);
  }

  public static LongPollingApiService longPollingApiService(LongPollingRetrofitModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideLongPollingApiService(retrofit));
  }
}
