/*
 * Supplies the MyProfileFeatureApi by passing a MyProfileFeatureDependencies bundle to
 * AndroidModule. get hands the dependencies provider to provideFromProvider, which resolves the
 * bundle. provideMyProfileFeatureApi then asks the module to build the API and rejects a null
 * result. Each request goes through this whole path again, because the factory stores only the
 * module and the provider.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.feature.my_profile_api.MyProfileFeatureApi;
import belrevia.feature.my_profile_impl.data.di.MyProfileFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideMyProfileFeatureApiFactory implements Factory<MyProfileFeatureApi> {
  private final AndroidModule module;

  /**
   * Resolved only when an API is requested, so constructing this factory does not build the
   * profile dependencies.
   */
  private final Provider<MyProfileFeatureDependencies> dependenciesProvider;

  public AndroidModule_ProvideMyProfileFeatureApiFactory(AndroidModule module,
      Provider<MyProfileFeatureDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public MyProfileFeatureApi get() {
    // Each call resolves a new bundle and calls the module again; the factory keeps no API between
    // calls.
    return provideFromProvider(module, dependenciesProvider);
  }

  public static AndroidModule_ProvideMyProfileFeatureApiFactory create(AndroidModule module,
      Provider<MyProfileFeatureDependencies> dependenciesProvider) {
    return new AndroidModule_ProvideMyProfileFeatureApiFactory(module, dependenciesProvider);
  }

  public static MyProfileFeatureApi provideFromProvider(AndroidModule module,
      Provider<MyProfileFeatureDependencies> dependenciesProvider) {
    // The bundle is resolved before the module is entered, so a failure in building it surfaces
    // here.
    return provideMyProfileFeatureApi(module, dependenciesProvider.get());
  }

  public static MyProfileFeatureApi provideMyProfileFeatureApi(AndroidModule module,
      MyProfileFeatureDependencies dependencies) {
    // checkNotNull throws a NullPointerException carrying this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideMyProfileFeatureApi(dependencies),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
