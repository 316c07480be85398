/*
 * Hands ConfirmLongPollingApiService to the graph. get() resolves CoreNetworkApi, then the static
 * method asks the module to create the service from that API's Retrofit. checkNotNullFromProvides
 * throws NullPointerException if the module returns null. Each get() creates a new service object,
 * built by whatever Retrofit CoreNetworkApi returns at that moment, not by the long poll's own
 * client.
 */
package com.bratevan.net.di.innernotification.retrofit;

import belrevia.core.network.api.CoreNetworkApi;
import com.bratevan.net.data.innernotification.ConfirmLongPollingApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the confirmation service, made by the app-wide Retrofit of CoreNetworkApi.
 */
public final class LongPollingRetrofitModule_ProvideConfirmLongPollingApiServiceFactory implements Factory<ConfirmLongPollingApiService> {
  private final LongPollingRetrofitModule module;

  private final Provider<CoreNetworkApi> coreNetworkApiProvider;

  public LongPollingRetrofitModule_ProvideConfirmLongPollingApiServiceFactory(LongPollingRetrofitModule module, Provider<CoreNetworkApi> coreNetworkApiProvider) {
    this.module = module;
    this.coreNetworkApiProvider = coreNetworkApiProvider;
  }

  @Override
  public ConfirmLongPollingApiService get() {
    // CoreNetworkApi is resolved on every call rather than once at construction.
    return confirmLongPollingApiService(module, coreNetworkApiProvider.get());
  }

  public static LongPollingRetrofitModule_ProvideConfirmLongPollingApiServiceFactory create(LongPollingRetrofitModule module, Provider<CoreNetworkApi> coreNetworkApiProvider) {
    return new LongPollingRetrofitModule_ProvideConfirmLongPollingApiServiceFactory(module, coreNetworkApiProvider);
  }

  public static ConfirmLongPollingApiService confirmLongPollingApiService(LongPollingRetrofitModule instance, CoreNetworkApi coreNetworkApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfirmLongPollingApiService(coreNetworkApi));
  }
}
