/*
 * Builds the AppPreferencesDependencies bundle from a Context and an AppVariantsFeatureApi,
 * through AndroidModule. get hands both providers to provideFromProviders, which resolves them.
 * provideAppPreferencesDependencies then asks the module to combine the two and rejects a null
 * result. The resulting bundle is the input that AndroidModule_ProvideAppPreferencesApiFactory
 * turns into the preferences API.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import belrevia.core.app_preferences.impl.di.AppPreferencesDependencies;
import belrevia.core.app_variants.api.AppVariantsFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideAppPreferencesDependenciesFactory implements Factory<AppPreferencesDependencies> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  /**
   * Resolved only inside get, so the variants API is not built when this factory is.
   */
  private final Provider<AppVariantsFeatureApi> variantsProvider;

  public AndroidModule_ProvideAppPreferencesDependenciesFactory(AndroidModule module,
      Provider<Context> contextProvider, Provider<AppVariantsFeatureApi> variantsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.variantsProvider = variantsProvider;
  }

  @Override
  public AppPreferencesDependencies get() {
    // Each request resolves both inputs again and calls the module again; nothing is cached.
    return provideFromProviders(module, contextProvider, variantsProvider);
  }

  public static AndroidModule_ProvideAppPreferencesDependenciesFactory create(
      AndroidModule module, Provider<Context> contextProvider,
      Provider<AppVariantsFeatureApi> variantsProvider) {
    return new AndroidModule_ProvideAppPreferencesDependenciesFactory(module, contextProvider, variantsProvider);
  }

  public static AppPreferencesDependencies provideFromProviders(AndroidModule module,
      Provider<Context> contextProvider, Provider<AppVariantsFeatureApi> variantsProvider) {
    // The Context is resolved before the variants API because Java evaluates arguments left to
    // right; an exception from the Context provider means the variants provider never runs.
    return provideAppPreferencesDependencies(module, contextProvider.get(), variantsProvider.get());
  }

  public static AppPreferencesDependencies provideAppPreferencesDependencies(AndroidModule module,
      Context context, AppVariantsFeatureApi api) {
    // A null from the module makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideAppPreferencesDependencies(context, api),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
