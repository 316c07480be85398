/*
 * Supplies ProfileApiService for injection through RetrofitModule.provideProfileApiService, fed
 * with the Retrofit that retrofitProvider returns. Control runs from get() to provideInstance to
 * proxyProvideProfileApiService, and create is a static route to a new factory.
 */
package com.bratevan.net.di.application.retrofit;

import com.bratevan.net.data.profile.ProfileApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideProfileApiServiceFactory implements Factory<ProfileApiService> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideProfileApiServiceFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileApiService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static ProfileApiService provideInstance(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    // The Retrofit is fetched at call time, not at construction, so building this factory needs no
    // Retrofit yet.
    return proxyProvideProfileApiService(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideProfileApiServiceFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideProfileApiServiceFactory(module, retrofitProvider);
  }

  public static ProfileApiService proxyProvideProfileApiService(RetrofitModule instance,
      Retrofit retrofit) {
    // A null service from the module stops here with NullPointerException.
    return Preconditions.checkNotNull(instance.provideProfileApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
