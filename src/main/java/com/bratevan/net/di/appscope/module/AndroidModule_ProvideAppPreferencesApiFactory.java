/*
 * Supplies the CoreAppPreferencesApi by passing an AppPreferencesDependencies bundle to
 * AndroidModule. get resolves the bundle in provideFromProvider. provideAppPreferencesApi then
 * asks the module to build the API and rejects a null result. The bundle itself can be built by
 * the same module's provideAppPreferencesDependencies, so a request here may also resolve a
 * Context and the variants API.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.core.app_preferences.api.CoreAppPreferencesApi;
import belrevia.core.app_preferences.impl.di.AppPreferencesDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideAppPreferencesApiFactory implements Factory<CoreAppPreferencesApi> {
  private final AndroidModule module;

  /**
   * Held unresolved until get runs, so creating the factory builds no dependencies.
   */
  private final Provider<AppPreferencesDependencies> dependenciesProvider;

  public AndroidModule_ProvideAppPreferencesApiFactory(AndroidModule module,
      Provider<AppPreferencesDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public CoreAppPreferencesApi get() {
    // No API instance is stored, so each call repeats the whole chain.
    return provideFromProvider(module, dependenciesProvider);
  }

  public static AndroidModule_ProvideAppPreferencesApiFactory create(AndroidModule module,
      Provider<AppPreferencesDependencies> dependenciesProvider) {
    return new AndroidModule_ProvideAppPreferencesApiFactory(module, dependenciesProvider);
  }

  public static CoreAppPreferencesApi provideFromProvider(AndroidModule module,
      Provider<AppPreferencesDependencies> dependenciesProvider) {
    // The bundle is resolved before the module call, so a failure in building it is thrown before
    // the module is entered.
    return provideAppPreferencesApi(module, dependenciesProvider.get());
  }

  public static CoreAppPreferencesApi provideAppPreferencesApi(AndroidModule module,
      AppPreferencesDependencies dependencies) {
    // checkNotNull throws a NullPointerException carrying this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideAppPreferencesApi(dependencies),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
