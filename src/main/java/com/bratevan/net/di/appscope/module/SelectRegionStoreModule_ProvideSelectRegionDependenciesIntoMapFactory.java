/*
 * Exposes SelectRegionDependencies as BaseDependencies. The dependency provider is resolved on
 * each get() or provideInstance call and the value is passed to
 * SelectRegionStoreModule.provideBaseDependencies, whose result must not be null.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.module_injector.BaseDependencies;

import belrevia.feature.regions.impl.presentation.di.SelectRegionDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectRegionStoreModule_ProvideSelectRegionDependenciesIntoMapFactory implements Factory<BaseDependencies> {
  private final SelectRegionStoreModule module;

  /**
   * Supplies the region dependencies; this class holds only the provider and resolves it per call.
   */
  private final Provider<SelectRegionDependencies> dependenciesProvider;

  public SelectRegionStoreModule_ProvideSelectRegionDependenciesIntoMapFactory(
      SelectRegionStoreModule module,
      Provider<SelectRegionDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public BaseDependencies get() {
    // Resolves the provider and calls the module afresh each time, so any sharing of the result
    // depends on those layers.
    return proxyProvide(module, dependenciesProvider.get());
  }

  public static SelectRegionStoreModule_ProvideSelectRegionDependenciesIntoMapFactory create(
      SelectRegionStoreModule module,
      Provider<SelectRegionDependencies> dependenciesProvider) {
    return new SelectRegionStoreModule_ProvideSelectRegionDependenciesIntoMapFactory(module, dependenciesProvider);
  }

  public static BaseDependencies provideInstance(SelectRegionStoreModule instance,
      Provider<SelectRegionDependencies> dependenciesProvider) {
    return proxyProvide(instance, dependenciesProvider.get());
  }

  public static BaseDependencies proxyProvide(SelectRegionStoreModule instance,
      SelectRegionDependencies dependencies) {
    // A null return from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideBaseDependencies(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
