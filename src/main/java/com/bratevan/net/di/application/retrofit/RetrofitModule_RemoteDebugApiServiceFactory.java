/*
 * Supplies RemoteDebugApiService objects from RetrofitModule: get() takes a CoreNetworkApi from
 * the held provider and routes it through provideRemoteDebugApiService, which asks the module to
 * create the service on the network API's Retrofit.
 */
package com.bratevan.net.di.application.retrofit;

import com.bratevan.net.data.common.remotedebug.RemoteDebugApiService;

import belrevia.core.network.api.CoreNetworkApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetrofitModule_RemoteDebugApiServiceFactory implements Factory<RemoteDebugApiService> {
  private RetrofitModule module;

  private Provider<CoreNetworkApi> coreNetworkApiProvider;

  public RetrofitModule_RemoteDebugApiServiceFactory(RetrofitModule module,
      Provider<CoreNetworkApi> coreNetworkApiProvider) {
    this.module = module;
    this.coreNetworkApiProvider = coreNetworkApiProvider;
  }

  @Override
  public RemoteDebugApiService get() {
    // Every call goes back through the provider and the module, returning a newly created service.
    return provideRemoteDebugApiService(module, coreNetworkApiProvider.get());
  }

  public static RemoteDebugApiService provideRemoteDebugApiService(RetrofitModule instance,
      CoreNetworkApi coreNetworkApi) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteDebugApiService(coreNetworkApi));
  }
}
