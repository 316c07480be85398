/*
 * Dagger factory that builds a Retrofit by passing an OkHttpClient, a Gson and a HostProvider to
 * LongPollingRetrofitModule.provideRetrofit. The component keeps one factory made by create. Each
 * get() reads all three dependencies from their providers at that moment and passes them through
 * the static retrofit method.
 */
package com.bratevan.net.di.innernotification.retrofit;

import belrevia.core.utils.domain.HostProvider;
import com.google.gson.Gson;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the long poll's Retrofit, on the host of the host setting.
 */
public final class LongPollingRetrofitModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final LongPollingRetrofitModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<HostProvider> hostProviderProvider;

  public LongPollingRetrofitModule_ProvideRetrofitFactory(LongPollingRetrofitModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider, Provider<HostProvider> hostProviderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.hostProviderProvider = hostProviderProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments are read left to right, so if one provider throws, the later ones are never asked.
    // Nothing is cached in this class, so each call asks the module for a Retrofit again.
    return retrofit(module, okHttpClientProvider.get(), gsonProvider.get(), hostProviderProvider.get());
  }

  public static LongPollingRetrofitModule_ProvideRetrofitFactory create(LongPollingRetrofitModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider, Provider<HostProvider> hostProviderProvider) {
    return new LongPollingRetrofitModule_ProvideRetrofitFactory(module, okHttpClientProvider, gsonProvider, hostProviderProvider);
  }

  public static Retrofit retrofit(LongPollingRetrofitModule instance, OkHttpClient okHttpClient, Gson gson, HostProvider hostProvider) {
    // A null from the module throws NullPointerException here instead of reaching an injection
    // site.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpClient, gson, hostProvider));
  }
}
