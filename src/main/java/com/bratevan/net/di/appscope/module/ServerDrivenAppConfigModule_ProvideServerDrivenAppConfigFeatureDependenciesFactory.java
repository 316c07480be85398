/*
 * Builds ServerDrivenAppConfigFeatureDependencies from a Context and the core network API through
 * ServerDrivenAppConfigModule.provideServerDrivenAppConfigFeatureDependencies. get() and
 * provideInstance resolve the context provider and then the network provider on each call. They
 * pass both values to proxyProvide, which calls the module and rejects a null result. The API
 * factory in this package takes a Provider of this same result type.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import belrevia.core.network.api.CoreNetworkApi;
import belrevia.feature.server_driven_app_config.impl.di.ServerDrivenAppConfigFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServerDrivenAppConfigModule_ProvideServerDrivenAppConfigFeatureDependenciesFactory implements Factory<ServerDrivenAppConfigFeatureDependencies> {
  private final ServerDrivenAppConfigModule module;

  /**
   * Resolved on every get(); this class does not keep the Context it receives.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CoreNetworkApi> coreNetworkApiProvider;

  /**
   * Stores the providers unresolved, so no Context or network object is obtained until get() runs.
   */
  public ServerDrivenAppConfigModule_ProvideServerDrivenAppConfigFeatureDependenciesFactory(
      ServerDrivenAppConfigModule module, Provider<Context> contextProvider,
      Provider<CoreNetworkApi> coreNetworkApiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.coreNetworkApiProvider = coreNetworkApiProvider;
  }

  @Override
  public ServerDrivenAppConfigFeatureDependencies get() {
    // Evaluates the context provider before the network provider, each call anew.
    return proxyProvide(module, contextProvider.get(), coreNetworkApiProvider.get());
  }

  public static ServerDrivenAppConfigModule_ProvideServerDrivenAppConfigFeatureDependenciesFactory create(
      ServerDrivenAppConfigModule module, Provider<Context> contextProvider,
      Provider<CoreNetworkApi> coreNetworkApiProvider) {
    return new ServerDrivenAppConfigModule_ProvideServerDrivenAppConfigFeatureDependenciesFactory(module, contextProvider, coreNetworkApiProvider);
  }

  public static ServerDrivenAppConfigFeatureDependencies provideInstance(
      ServerDrivenAppConfigModule instance, Provider<Context> contextProvider,
      Provider<CoreNetworkApi> coreNetworkApiProvider) {
    return proxyProvide(instance, contextProvider.get(), coreNetworkApiProvider.get());
  }

  /**
   * Accepts resolved values, so a caller that already holds a Context and network API can skip the
   * providers.
   */
  public static ServerDrivenAppConfigFeatureDependencies proxyProvide(
      ServerDrivenAppConfigModule instance, Context context, CoreNetworkApi coreNetworkApi) {
    // checkNotNull returns a non-null module result as is and throws NullPointerException with
    // this message on null.
    return Preconditions.checkNotNull(instance.provideServerDrivenAppConfigFeatureDependencies(context, coreNetworkApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
