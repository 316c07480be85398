/*
 * Supplies PushNotificationsApiService objects to the dependency graph. It hands a CoreNetworkApi
 * from its provider, together with the stored RetrofitAltModule, to the static helper, which calls
 * the module and null-checks what comes back.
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
public final class RetrofitAltModule_ProvidePushNotificationsApiServiceFactory implements Factory<PushNotificationsApiService> {
  private RetrofitAltModule module;

  private Provider<CoreNetworkApi> coreNetworkApiProvider;

  public RetrofitAltModule_ProvidePushNotificationsApiServiceFactory(RetrofitAltModule module,
      Provider<CoreNetworkApi> coreNetworkApiProvider) {
    this.module = module;
    this.coreNetworkApiProvider = coreNetworkApiProvider;
  }

  @Override
  public PushNotificationsApiService get() {
    // Nothing is cached here: each call asks the provider again and reruns the module method.
    return providePushNotificationsApiService(module, coreNetworkApiProvider.get());
  }

  public static PushNotificationsApiService providePushNotificationsApiService(RetrofitAltModule instance,
      CoreNetworkApi coreNetworkApi) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException
    // instead of returning.
    return Preconditions.checkNotNullFromProvides(instance.providePushNotificationsApiService(coreNetworkApi));
  }
}
