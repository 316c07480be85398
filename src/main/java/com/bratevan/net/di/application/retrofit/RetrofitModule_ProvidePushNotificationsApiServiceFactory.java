/*
 * Supplies PushNotificationsApiService objects from RetrofitModule. get() obtains a CoreNetworkApi
 * from the provider and passes it, with the held module, to the static helper. The helper calls
 * providePushNotificationsApiService, where Retrofit.create builds the service on the network
 * API's Retrofit.
 */
package com.bratevan.net.di.application.retrofit;

import com.bratevan.net.data.pushnotifications.PushNotificationsApiService;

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
public final class RetrofitModule_ProvidePushNotificationsApiServiceFactory implements Factory<PushNotificationsApiService> {
  private RetrofitModule module;

  private Provider<CoreNetworkApi> coreNetworkApiProvider;

  public RetrofitModule_ProvidePushNotificationsApiServiceFactory(RetrofitModule module,
      Provider<CoreNetworkApi> coreNetworkApiProvider) {
    this.module = module;
    this.coreNetworkApiProvider = coreNetworkApiProvider;
  }

  @Override
  public PushNotificationsApiService get() {
    // The provider is consulted on every call, and a new service is created each time.
    return providePushNotificationsApiService(module, coreNetworkApiProvider.get());
  }

  public static PushNotificationsApiService providePushNotificationsApiService(RetrofitModule instance,
      CoreNetworkApi coreNetworkApi) {
    // A null from the module triggers a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePushNotificationsApiService(coreNetworkApi));
  }
}
