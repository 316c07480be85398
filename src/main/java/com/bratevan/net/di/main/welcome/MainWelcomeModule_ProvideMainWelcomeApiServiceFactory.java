/*
 * Dagger factory for MainWelcomeApiService. get() takes a CoreNetworkApi from its provider and has
 * MainWelcomeModule build the service on that network's Retrofit, through the static
 * mainWelcomeApiService.
 */
package com.bratevan.net.di.main.welcome;

import belrevia.core.network.api.CoreNetworkApi;
import com.bratevan.net.data.main.welcome.MainWelcomeApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for the welcome flow's API service, made on the core network's Retrofit.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainWelcomeModule_ProvideMainWelcomeApiServiceFactory implements Factory<MainWelcomeApiService> {
  private MainWelcomeModule module;

  private Provider<CoreNetworkApi> coreNetworkApiProvider;

  public MainWelcomeModule_ProvideMainWelcomeApiServiceFactory(MainWelcomeModule module,
      Provider<CoreNetworkApi> coreNetworkApiProvider) {
    this.module = module;
    this.coreNetworkApiProvider = coreNetworkApiProvider;
  }

  @Override
  public MainWelcomeApiService get() {
    // Nothing is stored, so each call asks the provider for CoreNetworkApi again and yields a new
    // service proxy from the module.
    return mainWelcomeApiService(module, coreNetworkApiProvider.get());
  }

  /** Proxies {@link MainWelcomeModule#provideMainWelcomeApiService}. */
  public static MainWelcomeApiService mainWelcomeApiService(MainWelcomeModule instance,
      CoreNetworkApi coreNetworkApi) {
    // A null service from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideMainWelcomeApiService(coreNetworkApi));
  }
}
