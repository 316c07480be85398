/*
 * Produces LocationDependencies from an Android Context by calling
 * LocationModule.provideLocationDependencies. get() reads the context provider on each call and,
 * like provideInstance, delegates to provideLocationDependencies. That is where the module runs
 * and where a null result becomes a NullPointerException with the message shown.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import belrevia.feature.location.impl.di.LocationDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideLocationDependenciesFactory implements Factory<LocationDependencies> {
  private final LocationModule module;

  /**
   * Read at every get(); this class never holds the Context itself, only the provider.
   */
  private final Provider<Context> contextProvider;

  public LocationModule_ProvideLocationDependenciesFactory(LocationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationDependencies get() {
    return provideLocationDependencies(module, contextProvider.get());
  }

  public static LocationModule_ProvideLocationDependenciesFactory create(LocationModule module,
      Provider<Context> contextProvider) {
    return new LocationModule_ProvideLocationDependenciesFactory(module, contextProvider);
  }

  public static LocationDependencies provideInstance(LocationModule instance,
      Provider<Context> contextProvider) {
    return provideLocationDependencies(instance, contextProvider.get());
  }

  public static LocationDependencies provideLocationDependencies(LocationModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideLocationDependencies(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
