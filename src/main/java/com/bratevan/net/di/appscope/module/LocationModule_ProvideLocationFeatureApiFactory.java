/*
 * Turns LocationDependencies into the LocationFeatureApi through LocationModule, resolving the
 * dependencies provider only when a value is requested. The instance path, get(), and the static
 * provideInstance both hand the resolved dependencies to provideLocationFeatureApi. That method
 * invokes the module and rejects a null api with a NullPointerException.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.feature.location.api.LocationFeatureApi;
import belrevia.feature.location.impl.di.LocationDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideLocationFeatureApiFactory implements Factory<LocationFeatureApi> {
  private LocationModule module;

  private Provider<LocationDependencies> dependenciesProvider;

  public LocationModule_ProvideLocationFeatureApiFactory(LocationModule module,
      Provider<LocationDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  /**
   * create() is a plain alternative to the constructor and keeps no cache: each call returns a new
   * factory wrapping the given module and provider.
   */
  public static LocationModule_ProvideLocationFeatureApiFactory create(LocationModule module,
      Provider<LocationDependencies> dependenciesProvider) {
    return new LocationModule_ProvideLocationFeatureApiFactory(module, dependenciesProvider);
  }

  @Override
  public LocationFeatureApi get() {
    return provideLocationFeatureApi(module, dependenciesProvider.get());
  }

  public static LocationFeatureApi provideInstance(LocationModule instance,
      Provider<LocationDependencies> dependenciesProvider) {
    return provideLocationFeatureApi(instance, dependenciesProvider.get());
  }

  public static LocationFeatureApi provideLocationFeatureApi(LocationModule instance,
      LocationDependencies dependencies) {
    return Preconditions.checkNotNull(instance.provideLocationFeatureApi(dependencies),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
