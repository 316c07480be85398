/*
 * Builds a PopupsApiService by handing a Retrofit instance to
 * PopupsModule.providePopupsApiService. get() resolves the Retrofit provider through
 * provideInstance, and the proxy method checks the module's result for null. No result is cached,
 * so each get() calls the module again.
 */
package com.bratevan.net.di.main.popups;

import com.bratevan.net.data.main.popups.PopupsApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PopupsModule_ProvidePopupsApiServiceFactory implements Factory<PopupsApiService> {
  private final PopupsModule module;

  /**
   * Read only inside provideInstance, once per get() call.
   */
  private final Provider<Retrofit> retrofitProvider;

  public PopupsModule_ProvidePopupsApiServiceFactory(PopupsModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PopupsApiService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static PopupsApiService provideInstance(PopupsModule module,
      Provider<Retrofit> retrofitProvider) {
    // Retrofit is resolved here, before the module method runs. A failure in its provider stops
    // the call before any service is built.
    return proxyProvidePopupsApiService(module, retrofitProvider.get());
  }

  public static PopupsModule_ProvidePopupsApiServiceFactory create(PopupsModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PopupsModule_ProvidePopupsApiServiceFactory(module, retrofitProvider);
  }

  public static PopupsApiService proxyProvidePopupsApiService(PopupsModule instance,
      Retrofit retrofit) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providePopupsApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
