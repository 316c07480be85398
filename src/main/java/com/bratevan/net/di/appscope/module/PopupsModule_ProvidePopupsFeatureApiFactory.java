/*
 * Builds the PopupsFeatureApi from PopupsFeatureDependencies through PopupsModule. The factory
 * stores the module and a dependencies provider. get() and the static provideInstance resolve that
 * provider and pass the value to providePopupsFeatureApi, which calls the module and throws a
 * NullPointerException carrying the shown message when the api is null.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.feature.popups.api.PopupsFeatureApi;
import belrevia.feature.popups.impl.di.PopupsFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PopupsModule_ProvidePopupsFeatureApiFactory implements Factory<PopupsFeatureApi> {
  private final PopupsModule module;

  private final Provider<PopupsFeatureDependencies> dependenciesProvider;

  public PopupsModule_ProvidePopupsFeatureApiFactory(PopupsModule module,
      Provider<PopupsFeatureDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public PopupsFeatureApi get() {
    return providePopupsFeatureApi(module, dependenciesProvider.get());
  }

  public static PopupsModule_ProvidePopupsFeatureApiFactory create(PopupsModule module,
      Provider<PopupsFeatureDependencies> dependenciesProvider) {
    return new PopupsModule_ProvidePopupsFeatureApiFactory(module, dependenciesProvider);
  }

  public static PopupsFeatureApi provideInstance(PopupsModule instance,
      Provider<PopupsFeatureDependencies> dependenciesProvider) {
    return providePopupsFeatureApi(instance, dependenciesProvider.get());
  }

  public static PopupsFeatureApi providePopupsFeatureApi(PopupsModule instance,
      PopupsFeatureDependencies dependencies) {
    // Because this method takes a ready PopupsFeatureDependencies rather than a provider, a caller
    // can build the api without going through any Provider.
    return Preconditions.checkNotNull(instance.providePopupsFeatureApi(dependencies),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
