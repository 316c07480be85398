/*
 * Supplies NewEventsCounterApiService for injection by calling
 * RetrofitModule.provideNewEventsCounterApiService with a Retrofit obtained from retrofitProvider.
 * get() and the static provideInstance take the same path, and create builds a factory just as the
 * constructor does. proxyProvideNewEventsCounterApiService can be called directly when a Retrofit
 * is already at hand.
 */
package com.bratevan.net.di.application.retrofit;

import com.bratevan.net.data.neweventscounter.NewEventsCounterApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideNewEventsCounterApiServiceFactory implements Factory<NewEventsCounterApiService> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideNewEventsCounterApiServiceFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NewEventsCounterApiService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static NewEventsCounterApiService provideInstance(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    // Nothing is cached here: every get() resolves a Retrofit and invokes the module method anew.
    return proxyProvideNewEventsCounterApiService(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideNewEventsCounterApiServiceFactory create(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideNewEventsCounterApiServiceFactory(module, retrofitProvider);
  }

  public static NewEventsCounterApiService proxyProvideNewEventsCounterApiService(
      RetrofitModule instance, Retrofit retrofit) {
    // A null from the module fails fast with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideNewEventsCounterApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
