/*
 * Builds the ActivityManagerFeatureDependencies bundle that the feature API factory consumes, from
 * a Context, a CoreAppPreferencesApi and an AppEventsFeatureApi. get hands the three providers to
 * provideFromProviders, which resolves each one. The values go to
 * provideActivityManagerFeatureDependencies, which asks ActivityManagerModule to combine them and
 * rejects a null result. A failure in any one provider means no bundle is produced.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import belrevia.core.app_preferences.api.CoreAppPreferencesApi;
import belrevia.feature.activity_manager.impl.di.ActivityManagerFeatureDependencies;
import belrevia.feature.app_events.api.AppEventsFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityManagerModule_ProvideActivityManagerFeatureDependenciesFactory implements Factory<ActivityManagerFeatureDependencies> {
  private final ActivityManagerModule module;

  private final Provider<Context> contextProvider;

  /**
   * Like the other providers, this is asked only inside get, so building the factory does not
   * build the preferences API.
   */
  private final Provider<CoreAppPreferencesApi> preferencesProvider;

  private final Provider<AppEventsFeatureApi> eventsProvider;

  public ActivityManagerModule_ProvideActivityManagerFeatureDependenciesFactory(
      ActivityManagerModule module, Provider<Context> contextProvider,
      Provider<CoreAppPreferencesApi> preferencesProvider,
      Provider<AppEventsFeatureApi> eventsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.eventsProvider = eventsProvider;
  }

  @Override
  public ActivityManagerFeatureDependencies get() {
    // No bundle is kept between calls; each request resolves all three inputs again.
    return provideFromProviders(module, contextProvider, preferencesProvider, eventsProvider);
  }

  public static ActivityManagerModule_ProvideActivityManagerFeatureDependenciesFactory create(
      ActivityManagerModule module, Provider<Context> contextProvider,
      Provider<CoreAppPreferencesApi> preferencesProvider,
      Provider<AppEventsFeatureApi> eventsProvider) {
    return new ActivityManagerModule_ProvideActivityManagerFeatureDependenciesFactory(module, contextProvider, preferencesProvider, eventsProvider);
  }

  public static ActivityManagerFeatureDependencies provideFromProviders(
      ActivityManagerModule module, Provider<Context> contextProvider,
      Provider<CoreAppPreferencesApi> preferencesProvider,
      Provider<AppEventsFeatureApi> eventsProvider) {
    // Arguments are evaluated left to right, so the Context is resolved first, then preferences,
    // then events; if the preferences provider throws, the events provider never runs.
    return provideActivityManagerFeatureDependencies(module, contextProvider.get(), preferencesProvider.get(), eventsProvider.get());
  }

  public static ActivityManagerFeatureDependencies provideActivityManagerFeatureDependencies(
      ActivityManagerModule module, Context context, CoreAppPreferencesApi preferencesApi,
      AppEventsFeatureApi eventsApi) {
    // checkNotNull turns a null return from the module into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideActivityManagerFeatureDependencies(context, preferencesApi, eventsApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
