/*
 * Supplies MyProfileApiService for injection. get() hands the stored RetrofitModule and Retrofit
 * provider to provideInstance, which resolves a Retrofit and passes it to
 * proxyProvideMyProfileApiService, which calls the module's provideMyProfileApiService. The class
 * keeps no instance, so each get() reaches the module method again.
 */
package com.bratevan.net.di.application.retrofit;

import com.bratevan.net.data.myprofile.MyProfileApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideMyProfileApiServiceFactory implements Factory<MyProfileApiService> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideMyProfileApiServiceFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MyProfileApiService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static MyProfileApiService provideInstance(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    // retrofitProvider.get() runs on every call, so whether one Retrofit is shared across calls
    // depends on how that provider is scoped, not on this class.
    return proxyProvideMyProfileApiService(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideMyProfileApiServiceFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideMyProfileApiServiceFactory(module, retrofitProvider);
  }

  public static MyProfileApiService proxyProvideMyProfileApiService(RetrofitModule instance,
      Retrofit retrofit) {
    // A null from the module method throws NullPointerException with this message instead of
    // reaching the injection site.
    return Preconditions.checkNotNull(instance.provideMyProfileApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
