/*
 * Builds EventsLoggerFeatureDependencies from an Android Context, the CoreAppPreferencesApi and
 * the MyProfileFeatureApi via EventsLoggerModule.provideEventsLoggerFeatureDependencies. The
 * factory stores the module and three providers. get() hands them to provideWithProviders, which
 * resolves each provider and passes the values to proxyProvide. proxyProvide makes the module call
 * and rejects a null result, so get() returns a non-null object or throws.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import belrevia.core.app_preferences.api.CoreAppPreferencesApi;
import belrevia.feature.event_logging.impl.di.EventsLoggerFeatureDependencies;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventsLoggerModule_ProvideEventsLoggerFeatureDependenciesFactory implements Factory<EventsLoggerFeatureDependencies> {
  private final EventsLoggerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CoreAppPreferencesApi> coreAppPreferencesApiProvider;

  private final Provider<MyProfileFeatureApi> myProfileApiProvider;

  /**
   * Only stores references. The providers are first read inside get().
   */
  public EventsLoggerModule_ProvideEventsLoggerFeatureDependenciesFactory(
      EventsLoggerModule module, Provider<Context> contextProvider,
      Provider<CoreAppPreferencesApi> coreAppPreferencesApiProvider,
      Provider<MyProfileFeatureApi> myProfileApiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.coreAppPreferencesApiProvider = coreAppPreferencesApiProvider;
    this.myProfileApiProvider = myProfileApiProvider;
  }

  @Override
  public EventsLoggerFeatureDependencies get() {
    return provideWithProviders(module, contextProvider, coreAppPreferencesApiProvider, myProfileApiProvider);
  }

  public static EventsLoggerModule_ProvideEventsLoggerFeatureDependenciesFactory create(
      EventsLoggerModule module, Provider<Context> contextProvider,
      Provider<CoreAppPreferencesApi> coreAppPreferencesApiProvider,
      Provider<MyProfileFeatureApi> myProfileApiProvider) {
    return new EventsLoggerModule_ProvideEventsLoggerFeatureDependenciesFactory(module, contextProvider, coreAppPreferencesApiProvider, myProfileApiProvider);
  }

  public static EventsLoggerFeatureDependencies provideWithProviders(EventsLoggerModule instance,
      Provider<Context> contextProvider,
      Provider<CoreAppPreferencesApi> coreAppPreferencesApiProvider,
      Provider<MyProfileFeatureApi> myProfileApiProvider) {
    // Arguments are evaluated left to right, so the context is resolved first, then preferences,
    // then profile. A throw from any of them skips the rest and the module call.
    return proxyProvide(instance, contextProvider.get(), coreAppPreferencesApiProvider.get(), myProfileApiProvider.get());
  }

  public static EventsLoggerFeatureDependencies proxyProvide(EventsLoggerModule instance,
      Context context, CoreAppPreferencesApi coreAppPreferencesApi,
      MyProfileFeatureApi myProfileApi) {
    // checkNotNull throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideEventsLoggerFeatureDependencies(context, coreAppPreferencesApi, myProfileApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
