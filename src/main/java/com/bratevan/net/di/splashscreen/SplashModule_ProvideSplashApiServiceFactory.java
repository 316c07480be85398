/*
 * Produces a SplashApiService by resolving a Retrofit instance and passing it to
 * SplashModule.provideSplashApiService. get() goes through the static provideInstance and then
 * proxyProvideSplashApiService, which makes the module call and rejects null.
 */
package com.bratevan.net.di.splashscreen;

import com.bratevan.net.data.splashscreen.SplashApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SplashModule_ProvideSplashApiServiceFactory implements Factory<SplashApiService> {
  private final SplashModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SplashModule_ProvideSplashApiServiceFactory(SplashModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SplashApiService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static SplashApiService provideInstance(SplashModule module,
      Provider<Retrofit> retrofitProvider) {
    // The Retrofit provider is resolved on every call, and the module builds the service from that
    // instance.
    return proxyProvideSplashApiService(module, retrofitProvider.get());
  }

  public static SplashModule_ProvideSplashApiServiceFactory create(SplashModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SplashModule_ProvideSplashApiServiceFactory(module, retrofitProvider);
  }

  public static SplashApiService proxyProvideSplashApiService(SplashModule instance,
      Retrofit retrofit) {
    // A null result from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSplashApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
