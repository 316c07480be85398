/*
 * Produces a DebugLoggerFeatureApi by passing DebugLoggerFeatureDependencies to
 * DebugLoggerModule's provideDebugLoggerFeatureApi; the dependencies are resolved from a provider
 * on each get. A null result is rejected with a NullPointerException. The next factory in this
 * document produces the DebugLoggerFeatureDependencies type consumed here.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.feature.debug_logger.api.DebugLoggerFeatureApi;
import belrevia.feature.debug_logger.impl.di.DebugLoggerFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DebugLoggerModule_ProvideDebugLoggerFeatureApiFactory implements Factory<DebugLoggerFeatureApi> {
  private final DebugLoggerModule module;

  private final Provider<DebugLoggerFeatureDependencies> debugLoggerFeatureDependenciesProvider;

  public DebugLoggerModule_ProvideDebugLoggerFeatureApiFactory(DebugLoggerModule module,
      Provider<DebugLoggerFeatureDependencies> debugLoggerFeatureDependenciesProvider) {
    this.module = module;
    this.debugLoggerFeatureDependenciesProvider = debugLoggerFeatureDependenciesProvider;
  }

  @Override
  public DebugLoggerFeatureApi get() {
    // The provider is queried every time. Any exception it throws propagates out of get before the
    // module is called.
    return provideDebugLoggerFeatureApi(module, debugLoggerFeatureDependenciesProvider.get());
  }

  public static DebugLoggerModule_ProvideDebugLoggerFeatureApiFactory create(
      DebugLoggerModule module,
      Provider<DebugLoggerFeatureDependencies> debugLoggerFeatureDependenciesProvider) {
    return new DebugLoggerModule_ProvideDebugLoggerFeatureApiFactory(module, debugLoggerFeatureDependenciesProvider);
  }

  /**
   * Static form of get, for callers that hold the module and provider but no factory instance.
   */
  public static DebugLoggerFeatureApi provideInstance(DebugLoggerModule instance,
      Provider<DebugLoggerFeatureDependencies> debugLoggerFeatureDependenciesProvider) {
    return provideDebugLoggerFeatureApi(instance, debugLoggerFeatureDependenciesProvider.get());
  }

  public static DebugLoggerFeatureApi provideDebugLoggerFeatureApi(DebugLoggerModule instance,
      DebugLoggerFeatureDependencies debugLoggerFeatureDependencies) {
    // Throws a NullPointerException with this message if the module returns null; otherwise
    // returns the module's result.
    return Preconditions.checkNotNull(instance.provideDebugLoggerFeatureApi(debugLoggerFeatureDependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
