/*
 * Builds AppSettingsFeatureDependencies from five inputs: a Context, the core network API, the
 * core app-preferences API, the my-profile feature API and the app-events API. Each input is held
 * as a provider and resolved in that order, only when get or provideInstance runs. The values are
 * then passed in the same order to AppSettingsModule's provideAppSettingsFeatureDependencies. A
 * null result is rejected with a NullPointerException.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import belrevia.core.app_preferences.api.CoreAppPreferencesApi;
import belrevia.core.network.api.CoreNetworkApi;
import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.app_settings.impl.di.AppSettingsFeatureDependencies;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppSettingsModule_ProvideAppSettingsFeatureDependenciesFactory implements Factory<AppSettingsFeatureDependencies> {
  private final AppSettingsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CoreNetworkApi> coreNetworkApiProvider;

  private final Provider<CoreAppPreferencesApi> coreAppPreferencesApiProvider;

  /**
   * This factory needs the MyProfileFeatureApi itself, not the my-profile dependencies object
   * built by the first factory in this document.
   */
  private final Provider<MyProfileFeatureApi> myProfileFeatureApiProvider;

  private final Provider<AppEventsFeatureApi> appEventsFeatureApiProvider;

  /**
   * Stores the module and the five providers without resolving them, so building this factory
   * creates or fetches none of the inputs.
   */
  public AppSettingsModule_ProvideAppSettingsFeatureDependenciesFactory(AppSettingsModule module,
      Provider<Context> contextProvider, Provider<CoreNetworkApi> coreNetworkApiProvider,
      Provider<CoreAppPreferencesApi> coreAppPreferencesApiProvider,
      Provider<MyProfileFeatureApi> myProfileFeatureApiProvider,
      Provider<AppEventsFeatureApi> appEventsFeatureApiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.coreNetworkApiProvider = coreNetworkApiProvider;
    this.coreAppPreferencesApiProvider = coreAppPreferencesApiProvider;
    this.myProfileFeatureApiProvider = myProfileFeatureApiProvider;
    this.appEventsFeatureApiProvider = appEventsFeatureApiProvider;
  }

  @Override
  public AppSettingsFeatureDependencies get() {
    // Arguments are evaluated left to right, so the Context is fetched first and the app-events
    // API last. An exception from any provider stops the later ones from being queried.
    return provideAppSettingsFeatureDependencies(module, contextProvider.get(),
        coreNetworkApiProvider.get(), coreAppPreferencesApiProvider.get(), myProfileFeatureApiProvider.get(), appEventsFeatureApiProvider.get());
  }

  public static AppSettingsModule_ProvideAppSettingsFeatureDependenciesFactory create(
      AppSettingsModule module, Provider<Context> contextProvider,
      Provider<CoreNetworkApi> coreNetworkApiProvider,
      Provider<CoreAppPreferencesApi> coreAppPreferencesApiProvider,
      Provider<MyProfileFeatureApi> myProfileFeatureApiProvider,
      Provider<AppEventsFeatureApi> appEventsFeatureApiProvider) {
    // Passes the providers to the constructor in the same order as its own parameters. Swapping
    // two of them would not compile, because each provider has a distinct type.
    return new AppSettingsModule_ProvideAppSettingsFeatureDependenciesFactory(module, contextProvider,coreNetworkApiProvider,coreAppPreferencesApiProvider,myProfileFeatureApiProvider,appEventsFeatureApiProvider);
  }

  public static AppSettingsFeatureDependencies provideInstance(
      AppSettingsModule instance, Provider<Context> contextProvider,
      Provider<CoreNetworkApi> coreNetworkApiProvider,
      Provider<CoreAppPreferencesApi> coreAppPreferencesApiProvider,
      Provider<MyProfileFeatureApi> myProfileFeatureApiProvider,
      Provider<AppEventsFeatureApi> appEventsFeatureApiProvider) {
    // Same work as get, but the module and the five providers come from the arguments instead of
    // fields.
    return provideAppSettingsFeatureDependencies(instance, contextProvider.get(),
        coreNetworkApiProvider.get(), coreAppPreferencesApiProvider.get(), myProfileFeatureApiProvider.get(), appEventsFeatureApiProvider.get());
  }

  public static AppSettingsFeatureDependencies provideAppSettingsFeatureDependencies(
      AppSettingsModule instance, Context context, CoreNetworkApi coreNetworkApi, CoreAppPreferencesApi coreAppPreferencesApi, MyProfileFeatureApi myProfileFeatureApi, AppEventsFeatureApi appEventsFeatureApi) {
    // The module receives the context, network, preferences, my-profile and app-events values in
    // that order. A null return becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAppSettingsFeatureDependencies(context,coreNetworkApi,coreAppPreferencesApi,myProfileFeatureApi,appEventsFeatureApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
