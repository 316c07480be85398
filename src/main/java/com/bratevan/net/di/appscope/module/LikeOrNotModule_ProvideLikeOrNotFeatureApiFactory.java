/*
 * Builds the LikeOrNotFeatureApi from LikeOrNotFeatureDependencies through LikeOrNotModule. A
 * factory object made with create() or the constructor serves get(), while provideInstance and
 * provideLikeOrNotFeatureApi let a caller that already holds a module skip the object. All three
 * routes reach the module call in provideLikeOrNotFeatureApi and share its null check.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.feature.like_or_not.api.LikeOrNotFeatureApi;
import belrevia.feature.like_or_not.impl.di.LikeOrNotFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LikeOrNotModule_ProvideLikeOrNotFeatureApiFactory implements Factory<LikeOrNotFeatureApi> {
  private final LikeOrNotModule module;

  private final Provider<LikeOrNotFeatureDependencies> dependenciesProvider;

  public LikeOrNotModule_ProvideLikeOrNotFeatureApiFactory(LikeOrNotModule module,
      Provider<LikeOrNotFeatureDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public LikeOrNotFeatureApi get() {
    // The dependencies are fetched before the module is invoked, so if the provider fails, the
    // module never runs.
    return provideLikeOrNotFeatureApi(module, dependenciesProvider.get());
  }

  public static LikeOrNotModule_ProvideLikeOrNotFeatureApiFactory create(LikeOrNotModule module,
      Provider<LikeOrNotFeatureDependencies> dependenciesProvider) {
    return new LikeOrNotModule_ProvideLikeOrNotFeatureApiFactory(module, dependenciesProvider);
  }

  public static LikeOrNotFeatureApi provideInstance(LikeOrNotModule instance,
      Provider<LikeOrNotFeatureDependencies> dependenciesProvider) {
    return provideLikeOrNotFeatureApi(instance, dependenciesProvider.get());
  }

  public static LikeOrNotFeatureApi provideLikeOrNotFeatureApi(LikeOrNotModule instance,
      LikeOrNotFeatureDependencies dependencies) {
    return Preconditions.checkNotNull(instance.provideLikeOrNotFeatureApi(dependencies),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
