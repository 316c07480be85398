/*
 * Creates the UserComplaintApiService from the CoreNetworkApi through
 * UserComplainModule.provideUserComplaintApiService. It is the first link of the complaint chain.
 * In DaggerUserComplainComponent its provider is the adapter that reads the CoreNetworkApi from
 * the AppComponent, and the factory itself is memoized.
 */
package com.bratevan.net.di.featuresscope.complain;

import com.bratevan.net.data.main.complain.UserComplaintApiService;

import belrevia.core.network.api.CoreNetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserComplainModule_ProvideUserComplaintApiServiceFactory implements Factory<UserComplaintApiService> {
  private final UserComplainModule module;

  private final Provider<CoreNetworkApi> coreNetworkApiProvider;

  public UserComplainModule_ProvideUserComplaintApiServiceFactory(UserComplainModule module,
      Provider<CoreNetworkApi> coreNetworkApiProvider) {
    this.module = module;
    this.coreNetworkApiProvider = coreNetworkApiProvider;
  }

  @Override
  public UserComplaintApiService get() {
    // The core network API is fetched before the module method runs, so a null from the
    // AppComponent adapter fails first.
    return provideUserComplaintApiService(module, coreNetworkApiProvider.get());
  }

  public static UserComplainModule_ProvideUserComplaintApiServiceFactory create(
      UserComplainModule module, Provider<CoreNetworkApi> coreNetworkApiProvider) {
    return new UserComplainModule_ProvideUserComplaintApiServiceFactory(module, coreNetworkApiProvider);
  }

  public static UserComplaintApiService provideInstance(UserComplainModule instance,
      Provider<CoreNetworkApi> coreNetworkApiProvider) {
    return provideUserComplaintApiService(instance, coreNetworkApiProvider.get());
  }

  public static UserComplaintApiService provideUserComplaintApiService(UserComplainModule instance,
      CoreNetworkApi coreNetworkApi) {
    // A null service from the module method throws a NullPointerException with the message shown.
    return Preconditions.checkNotNull(instance.provideUserComplaintApiService(coreNetworkApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
