/*
 * Produces RemoteDebugApiService objects for injection: get() takes a CoreNetworkApi from the held
 * provider and routes it through the static helper, which asks the stored RetrofitAltModule for
 * the service.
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
public final class RetrofitAltModule_ProvideRemoteDebugApiServiceFactory implements Factory<RemoteDebugApiService> {
  private RetrofitAltModule module;

  private Provider<CoreNetworkApi> coreNetworkApiProvider;

  public RetrofitAltModule_ProvideRemoteDebugApiServiceFactory(RetrofitAltModule module,
      Provider<CoreNetworkApi> coreNetworkApiProvider) {
    this.module = module;
    this.coreNetworkApiProvider = coreNetworkApiProvider;
  }

  @Override
  public RemoteDebugApiService get() {
    // The provider is queried on every call, so this factory adds no reuse of its own.
    return provideRemoteDebugApiService(module, coreNetworkApiProvider.get());
  }

  public static RemoteDebugApiService provideRemoteDebugApiService(RetrofitAltModule instance,
      CoreNetworkApi coreNetworkApi) {
    // checkNotNullFromProvides rejects a null module result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteDebugApiService(coreNetworkApi));
  }
}
