/*
 * Creates ServerDrivenAppConfigFeatureApi from ServerDrivenAppConfigFeatureDependencies. get() and
 * provideInstance resolve the dependency provider and forward the value to proxyProvide.
 * proxyProvide calls ServerDrivenAppConfigModule.provideServerDrivenAppConfigFeatureApi and
 * rejects a null API.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.feature.server_driven_app_config.api.ServerDrivenAppConfigFeatureApi;
import belrevia.feature.server_driven_app_config.impl.di.ServerDrivenAppConfigFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServerDrivenAppConfigModule_ProvideServerDrivenAppConfigFeatureApiFactory implements Factory<ServerDrivenAppConfigFeatureApi> {
  private final ServerDrivenAppConfigModule module;

  /**
   * The only input besides the module. The Context and network API reach this factory only through
   * the dependencies value that this provider returns.
   */
  private final Provider<ServerDrivenAppConfigFeatureDependencies> dependenciesProvider;

  public ServerDrivenAppConfigModule_ProvideServerDrivenAppConfigFeatureApiFactory(
      ServerDrivenAppConfigModule module,
      Provider<ServerDrivenAppConfigFeatureDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public ServerDrivenAppConfigFeatureApi get() {
    // Resolves the dependencies and calls the module on each call; no API instance is kept here.
    return proxyProvide(module, dependenciesProvider.get());
  }

  public static ServerDrivenAppConfigModule_ProvideServerDrivenAppConfigFeatureApiFactory create(
      ServerDrivenAppConfigModule module,
      Provider<ServerDrivenAppConfigFeatureDependencies> dependenciesProvider) {
    // Returns a new factory for each call; two factories built from the same arguments share the
    // module and provider but no state of their own.
    return new ServerDrivenAppConfigModule_ProvideServerDrivenAppConfigFeatureApiFactory(module, dependenciesProvider);
  }

  /**
   * Static path with an explicit module, for callers that have providers but no factory instance.
   */
  public static ServerDrivenAppConfigFeatureApi provideInstance(ServerDrivenAppConfigModule instance,
      Provider<ServerDrivenAppConfigFeatureDependencies> dependenciesProvider) {
    return proxyProvide(instance, dependenciesProvider.get());
  }

  public static ServerDrivenAppConfigFeatureApi proxyProvide(ServerDrivenAppConfigModule instance,
      ServerDrivenAppConfigFeatureDependencies dependencies) {
    // If the module returns null, this throws NullPointerException with the message, so the
    // failure appears where the API is built.
    return Preconditions.checkNotNull(instance.provideServerDrivenAppConfigFeatureApi(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
