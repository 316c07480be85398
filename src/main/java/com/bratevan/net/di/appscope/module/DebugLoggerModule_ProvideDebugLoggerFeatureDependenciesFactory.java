/*
 * Builds DebugLoggerFeatureDependencies from a single input, the core network API, by calling
 * DebugLoggerModule's provideDebugLoggerFeatureDependencies. The CoreNetworkApi is held as a
 * provider and resolved only when get or provideInstance runs. A null result from the module is
 * turned into a NullPointerException.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.core.network.api.CoreNetworkApi;
import belrevia.feature.debug_logger.impl.di.DebugLoggerFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DebugLoggerModule_ProvideDebugLoggerFeatureDependenciesFactory implements Factory<DebugLoggerFeatureDependencies> {
  private final DebugLoggerModule module;

  /**
   * The same CoreNetworkApi type also feeds the my-profile and app-settings factories in this
   * document.
   */
  private final Provider<CoreNetworkApi> coreNetworkApiProvider;

  public DebugLoggerModule_ProvideDebugLoggerFeatureDependenciesFactory(DebugLoggerModule module,
      Provider<CoreNetworkApi> coreNetworkApiProvider) {
    this.module = module;
    this.coreNetworkApiProvider = coreNetworkApiProvider;
  }

  @Override
  public DebugLoggerFeatureDependencies get() {
    // Nothing is cached, so each get calls the provider and the module again.
    return provideDebugLoggerFeatureDependencies(module, coreNetworkApiProvider.get());
  }

  public static DebugLoggerModule_ProvideDebugLoggerFeatureDependenciesFactory create(
      DebugLoggerModule module, Provider<CoreNetworkApi> coreNetworkApiProvider) {
    return new DebugLoggerModule_ProvideDebugLoggerFeatureDependenciesFactory(module, coreNetworkApiProvider);
  }

  public static DebugLoggerFeatureDependencies provideInstance(
      DebugLoggerModule instance, Provider<CoreNetworkApi> coreNetworkApiProvider) {
    return provideDebugLoggerFeatureDependencies(instance, coreNetworkApiProvider.get());
  }

  public static DebugLoggerFeatureDependencies provideDebugLoggerFeatureDependencies(
      DebugLoggerModule instance, CoreNetworkApi coreNetworkApi) {
    // A non-null result is returned as is; a null one throws with this message.
    return Preconditions.checkNotNull(instance.provideDebugLoggerFeatureDependencies(coreNetworkApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
