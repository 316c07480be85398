/*
 * Supplies ReadyPhrasesApiService for injection by passing a Retrofit from retrofitProvider to
 * RetrofitModule.provideReadyPhrasesApiService. Both the instance get() and the static
 * provideInstance follow that route. proxyProvideReadyPhrasesApiService lets callers skip the
 * provider when they already hold a Retrofit.
 */
package com.bratevan.net.di.application.retrofit;

import com.bratevan.net.data.chat.readyphrases.ReadyPhrasesApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideReadyPhrasesApiServiceFactory implements Factory<ReadyPhrasesApiService> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideReadyPhrasesApiServiceFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReadyPhrasesApiService get() {
    // Nothing is stored between calls, so each get() asks the module for a service again.
    return provideInstance(module, retrofitProvider);
  }

  public static ReadyPhrasesApiService provideInstance(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvideReadyPhrasesApiService(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideReadyPhrasesApiServiceFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideReadyPhrasesApiServiceFactory(module, retrofitProvider);
  }

  public static ReadyPhrasesApiService proxyProvideReadyPhrasesApiService(RetrofitModule instance,
      Retrofit retrofit) {
    // A null result is refused with NullPointerException and the message given.
    return Preconditions.checkNotNull(instance.provideReadyPhrasesApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
