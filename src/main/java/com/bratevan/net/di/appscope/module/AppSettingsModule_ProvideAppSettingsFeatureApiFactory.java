/*
 * Produces an AppSettingsFeatureApi from AppSettingsFeatureDependencies by calling
 * AppSettingsModule's provideAppSettingsFeatureApi, not AndroidModule. The dependencies come from
 * a provider that is resolved on each get. The next factory in this document produces that same
 * dependencies type. A null API from the module fails with a NullPointerException.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.feature.app_settings.api.AppSettingsFeatureApi;
import belrevia.feature.app_settings.impl.di.AppSettingsFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppSettingsModule_ProvideAppSettingsFeatureApiFactory implements Factory<AppSettingsFeatureApi> {
  /**
   * Unlike the AndroidModule factories above, this one holds an AppSettingsModule, so create must
   * be given that module type.
   */
  private final AppSettingsModule module;

  private final Provider<AppSettingsFeatureDependencies> appSettingsFeatureDependenciesProvider;

  public AppSettingsModule_ProvideAppSettingsFeatureApiFactory(AppSettingsModule module,
      Provider<AppSettingsFeatureDependencies> appSettingsFeatureDependenciesProvider) {
    this.module = module;
    this.appSettingsFeatureDependenciesProvider = appSettingsFeatureDependenciesProvider;
  }

  @Override
  public AppSettingsFeatureApi get() {
    // Each call resolves the dependencies provider and invokes the module again; this factory
    // keeps no result.
    return provideAppSettingsFeatureApi(module, appSettingsFeatureDependenciesProvider.get());
  }

  public static AppSettingsModule_ProvideAppSettingsFeatureApiFactory create(
      AppSettingsModule module,
      Provider<AppSettingsFeatureDependencies> appSettingsFeatureDependenciesProvider) {
    return new AppSettingsModule_ProvideAppSettingsFeatureApiFactory(module, appSettingsFeatureDependenciesProvider);
  }

  public static AppSettingsFeatureApi provideInstance(AppSettingsModule instance,
      Provider<AppSettingsFeatureDependencies> appSettingsFeatureDependenciesProvider) {
    return provideAppSettingsFeatureApi(instance, appSettingsFeatureDependenciesProvider.get());
  }

  public static AppSettingsFeatureApi provideAppSettingsFeatureApi(AppSettingsModule instance,
      AppSettingsFeatureDependencies appSettingsFeatureDependencies) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideAppSettingsFeatureApi(appSettingsFeatureDependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
