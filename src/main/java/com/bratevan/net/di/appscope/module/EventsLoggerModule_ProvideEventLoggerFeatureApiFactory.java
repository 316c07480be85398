/*
 * Produces the EventsLoggerFeatureApi by handing an EventsLoggerFeatureDependencies to
 * EventsLoggerModule.provideEventsLoggerFeatureApi. get() delegates to the static
 * provideWithProviders, which resolves the dependencies provider and passes the value to
 * proxyProvide for the module call and null check.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.feature.event_logging.api.EventsLoggerFeatureApi;
import belrevia.feature.event_logging.impl.di.EventsLoggerFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventsLoggerModule_ProvideEventLoggerFeatureApiFactory implements Factory<EventsLoggerFeatureApi> {
  private final EventsLoggerModule module;

  /**
   * Read once per get() call, never in the constructor.
   */
  private final Provider<EventsLoggerFeatureDependencies> dependenciesProvider;

  public EventsLoggerModule_ProvideEventLoggerFeatureApiFactory(EventsLoggerModule module,
      Provider<EventsLoggerFeatureDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public EventsLoggerFeatureApi get() {
    return provideWithProviders(module, dependenciesProvider);
  }

  public static EventsLoggerModule_ProvideEventLoggerFeatureApiFactory create(
      EventsLoggerModule module,
      Provider<EventsLoggerFeatureDependencies> dependenciesProvider) {
    return new EventsLoggerModule_ProvideEventLoggerFeatureApiFactory(module, dependenciesProvider);
  }

  public static EventsLoggerFeatureApi provideWithProviders(EventsLoggerModule instance,
      Provider<EventsLoggerFeatureDependencies> dependenciesProvider) {
    // Because the dependencies are fetched on each call, repeated get() calls each reach the
    // module with whatever that provider returns at that moment.
    return proxyProvide(instance, dependenciesProvider.get());
  }

  public static EventsLoggerFeatureApi proxyProvide(EventsLoggerModule instance,
      EventsLoggerFeatureDependencies eventsLoggerFeatureDependencies) {
    // A null result throws NullPointerException instead of being returned.
    return Preconditions.checkNotNull(instance.provideEventsLoggerFeatureApi(eventsLoggerFeatureDependencies),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
