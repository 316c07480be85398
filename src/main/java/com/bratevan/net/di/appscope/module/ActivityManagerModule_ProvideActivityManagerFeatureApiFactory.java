/*
 * Supplies the ActivityManagerFeatureApi by handing an ActivityManagerFeatureDependencies bundle
 * to ActivityManagerModule. get passes the dependencies provider to provideFromProvider, which
 * resolves the bundle and calls provideActivityManagerFeatureApi. That method asks the module to
 * build the API and rejects null. The bundle comes from the same module's dependencies provider
 * method, so resolving it can set off that chain of providers too.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.feature.activity_manager.api.ActivityManagerFeatureApi;
import belrevia.feature.activity_manager.impl.di.ActivityManagerFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityManagerModule_ProvideActivityManagerFeatureApiFactory implements Factory<ActivityManagerFeatureApi> {
  private final ActivityManagerModule module;

  /**
   * Resolved only when an API is requested; construction of this factory triggers no dependency
   * building.
   */
  private final Provider<ActivityManagerFeatureDependencies> dependenciesProvider;

  public ActivityManagerModule_ProvideActivityManagerFeatureApiFactory(
      ActivityManagerModule module,
      Provider<ActivityManagerFeatureDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public ActivityManagerFeatureApi get() {
    // Every call resolves a bundle and asks the module again, because the factory stores no
    // result.
    return provideFromProvider(module, dependenciesProvider);
  }

  public static ActivityManagerModule_ProvideActivityManagerFeatureApiFactory create(
      ActivityManagerModule module,
      Provider<ActivityManagerFeatureDependencies> dependenciesProvider) {
    return new ActivityManagerModule_ProvideActivityManagerFeatureApiFactory(module, dependenciesProvider);
  }

  public static ActivityManagerFeatureApi provideFromProvider(
      ActivityManagerModule module,
      Provider<ActivityManagerFeatureDependencies> dependenciesProvider) {
    // The dependencies are resolved before the module is entered, so a failure while building them
    // surfaces here.
    return provideActivityManagerFeatureApi(module, dependenciesProvider.get());
  }

  public static ActivityManagerFeatureApi provideActivityManagerFeatureApi(
      ActivityManagerModule module,
      ActivityManagerFeatureDependencies dependencies) {
    // A null from the module makes checkNotNull throw a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        module.provideActivityManagerFeatureApi(dependencies),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
