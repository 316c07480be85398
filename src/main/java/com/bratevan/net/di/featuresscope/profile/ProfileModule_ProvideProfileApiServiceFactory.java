/*
 * Supplies ProfileApiService by passing a CoreNetworkApi to
 * ProfileModule.provideProfileApiService. get resolves the CoreNetworkApi at call time and sends
 * it through provideChecked, which rejects a null module result. Nothing is cached here; reuse
 * depends on the caller wrapping this factory, as the component does with DoubleCheck.
 */
package com.bratevan.net.di.featuresscope.profile;

import com.bratevan.net.data.main.profile.ProfileApiService;

import belrevia.core.network.api.CoreNetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvideProfileApiServiceFactory implements Factory<ProfileApiService> {
  private final ProfileModule module;

  private final Provider<CoreNetworkApi> coreNetworkApiProvider;

  public ProfileModule_ProvideProfileApiServiceFactory(ProfileModule module,
      Provider<CoreNetworkApi> coreNetworkApiProvider) {
    this.module = module;
    this.coreNetworkApiProvider = coreNetworkApiProvider;
  }

  public static ProfileModule_ProvideProfileApiServiceFactory create(ProfileModule module,
      Provider<CoreNetworkApi> coreNetworkApiProvider) {
    return new ProfileModule_ProvideProfileApiServiceFactory(module, coreNetworkApiProvider);
  }

  /**
   * The CoreNetworkApi provider is read on each call, so every call can receive whatever the
   * provider currently returns.
   */
  public static ProfileApiService provideWithProvider(ProfileModule module,
      Provider<CoreNetworkApi> coreNetworkApiProvider) {
    return provideChecked(module, coreNetworkApiProvider.get());
  }

  public static ProfileApiService provideChecked(ProfileModule module,
      CoreNetworkApi coreNetworkApi) {
    // A null from the module method becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideProfileApiService(coreNetworkApi), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProfileApiService get() {
    return provideWithProvider(module, coreNetworkApiProvider);
  }
}
