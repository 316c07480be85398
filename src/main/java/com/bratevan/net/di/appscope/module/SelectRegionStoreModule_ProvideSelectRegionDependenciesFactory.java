/*
 * Builds SelectRegionDependencies from just the core network API and the dispatchers provider,
 * with no Context, through SelectRegionStoreModule.provideSelectRegionDependencies. get() and
 * provideInstance resolve the network provider first and the dispatchers provider second. They
 * then hand both values to proxyProvide, which calls the module and checks the result for null.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.core.network.api.CoreNetworkApi;
import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.regions.impl.presentation.di.SelectRegionDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectRegionStoreModule_ProvideSelectRegionDependenciesFactory implements Factory<SelectRegionDependencies> {
  private final SelectRegionStoreModule module;

  private final Provider<CoreNetworkApi> coreNetworkApiProvider;

  private final Provider<DispatchersProvider> dispatchersProviderProvider;

  /**
   * Stores the module and both providers without resolving them, so construction triggers no
   * network or dispatcher setup.
   */
  public SelectRegionStoreModule_ProvideSelectRegionDependenciesFactory(
      SelectRegionStoreModule module, Provider<CoreNetworkApi> coreNetworkApiProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider) {
    this.module = module;
    this.coreNetworkApiProvider = coreNetworkApiProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
  }

  @Override
  public SelectRegionDependencies get() {
    // Both providers are resolved on every call; nothing is reused between calls.
    return proxyProvide(module, coreNetworkApiProvider.get(), dispatchersProviderProvider.get());
  }

  public static SelectRegionStoreModule_ProvideSelectRegionDependenciesFactory create(
      SelectRegionStoreModule module, Provider<CoreNetworkApi> coreNetworkApiProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider) {
    return new SelectRegionStoreModule_ProvideSelectRegionDependenciesFactory(module, coreNetworkApiProvider, dispatchersProviderProvider);
  }

  /**
   * Static form of get() that takes the module explicitly instead of using a stored field.
   */
  public static SelectRegionDependencies provideInstance(SelectRegionStoreModule instance,
      Provider<CoreNetworkApi> coreNetworkApiProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider) {
    return proxyProvide(instance, coreNetworkApiProvider.get(), dispatchersProviderProvider.get());
  }

  public static SelectRegionDependencies proxyProvide(SelectRegionStoreModule instance,
      CoreNetworkApi coreNetworkApi, DispatchersProvider dispatchersProvider) {
    // checkNotNull passes a non-null result through unchanged and throws NullPointerException with
    // this message otherwise.
    return Preconditions.checkNotNull(instance.provideSelectRegionDependencies(coreNetworkApi, dispatchersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
