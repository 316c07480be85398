/*
 * Supplies the SettingsApiService from the app's data.settings package, built by RetrofitModule
 * from a CoreNetworkApi. get goes through provideFromProvider, which resolves the API provider.
 * The value is passed to provideSettingsApiService, which calls the module and refuses a null
 * result.
 */
package com.bratevan.net.di.application.retrofit;

import com.bratevan.net.data.settings.SettingsApiService;

import belrevia.core.network.api.CoreNetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitModule_ProvideSettingsApiServiceFactory implements Factory<SettingsApiService> {
  private final RetrofitModule module;

  /**
   * Resolved lazily on each get, so the network API is not built when the factory is.
   */
  private final Provider<CoreNetworkApi> apiProvider;

  public RetrofitModule_ProvideSettingsApiServiceFactory(RetrofitModule module,
      Provider<CoreNetworkApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public SettingsApiService get() {
    // No instance is kept, so two requests produce two module calls.
    return provideFromProvider(module, apiProvider);
  }

  public static RetrofitModule_ProvideSettingsApiServiceFactory create(RetrofitModule module,
      Provider<CoreNetworkApi> apiProvider) {
    return new RetrofitModule_ProvideSettingsApiServiceFactory(module, apiProvider);
  }

  public static SettingsApiService provideFromProvider(RetrofitModule module,
      Provider<CoreNetworkApi> apiProvider) {
    // Resolving the API first means a failure in the network layer is thrown before the module is
    // entered.
    return provideSettingsApiService(module, apiProvider.get());
  }

  public static SettingsApiService provideSettingsApiService(RetrofitModule module,
      CoreNetworkApi api) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideSettingsApiService(api),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
