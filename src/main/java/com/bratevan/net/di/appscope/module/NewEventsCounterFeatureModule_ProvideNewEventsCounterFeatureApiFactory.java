/*
 * Builds the NewEventsCounterFeatureApi from NewEventsCounterFeatureDependencies through
 * NewEventsCounterFeatureModule. A factory made through create() or the constructor stores the
 * module and a dependencies provider. get() resolves the provider and delegates to
 * provideNewEventsCounterFeatureApi, as does the static provideInstance. That last method is the
 * only one that calls the module, and it throws a NullPointerException when the module hands back
 * null.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.feature.new_events_counter.api.NewEventsCounterFeatureApi;
import belrevia.feature.new_events_counter.impl.di.NewEventsCounterFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewEventsCounterFeatureModule_ProvideNewEventsCounterFeatureApiFactory implements Factory<NewEventsCounterFeatureApi> {
  private final NewEventsCounterFeatureModule module;

  private final Provider<NewEventsCounterFeatureDependencies> dependenciesProvider;

  public NewEventsCounterFeatureModule_ProvideNewEventsCounterFeatureApiFactory(
      NewEventsCounterFeatureModule module,
      Provider<NewEventsCounterFeatureDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public NewEventsCounterFeatureApi get() {
    // The result is not remembered between calls, so two get() calls each invoke the module.
    // Whether the returned api is the same object across calls is decided by the module or the
    // provider.
    return provideNewEventsCounterFeatureApi(module, dependenciesProvider.get());
  }

  public static NewEventsCounterFeatureModule_ProvideNewEventsCounterFeatureApiFactory create(
      NewEventsCounterFeatureModule module,
      Provider<NewEventsCounterFeatureDependencies> dependenciesProvider) {
    return new NewEventsCounterFeatureModule_ProvideNewEventsCounterFeatureApiFactory(module, dependenciesProvider);
  }

  public static NewEventsCounterFeatureApi provideInstance(
      NewEventsCounterFeatureModule instance,
      Provider<NewEventsCounterFeatureDependencies> dependenciesProvider) {
    return provideNewEventsCounterFeatureApi(instance, dependenciesProvider.get());
  }

  public static NewEventsCounterFeatureApi provideNewEventsCounterFeatureApi(
      NewEventsCounterFeatureModule instance, NewEventsCounterFeatureDependencies dependencies) {
    return Preconditions.checkNotNull(instance.provideNewEventsCounterFeatureApi(dependencies),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
