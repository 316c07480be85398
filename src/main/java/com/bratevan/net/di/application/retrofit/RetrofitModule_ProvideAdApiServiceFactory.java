/*
 * Supplies an AdApiService for Dagger: each get() resolves a Retrofit from its provider and hands
 * it to the module's provideAdApiService, throwing NullPointerException if that returns null.
 * Nothing is cached here, so each get() calls the module again.
 */
package com.bratevan.net.di.application.retrofit;

import com.bratevan.net.data.advertising.AdApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideAdApiServiceFactory implements Factory<AdApiService> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideAdApiServiceFactory(RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AdApiService get() {  
    return provideInstance(module, retrofitProvider);
  }

  public static AdApiService provideInstance(RetrofitModule module, Provider<Retrofit> retrofitProvider) {  
    return proxyProvideAdApiService(module, retrofitProvider.get());
  }

  /**
   * create and the constructor are two equivalent ways to bind the module and the Retrofit
   * provider.
   */
  public static RetrofitModule_ProvideAdApiServiceFactory create(RetrofitModule module, Provider<Retrofit> retrofitProvider) {  
    return new RetrofitModule_ProvideAdApiServiceFactory(module, retrofitProvider);
  }

  /**
   * A null from provideAdApiService becomes a NullPointerException with the given message.
   */
  public static AdApiService proxyProvideAdApiService(RetrofitModule instance, Retrofit retrofit) {  
    return Preconditions.checkNotNull(
        instance.provideAdApiService(retrofit), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
