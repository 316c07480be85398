/*
 * Supplies NewEventsCounterFeatureApi from InnerNotificationsModule, which takes no inputs, so the
 * factory holds only the module and forwards each get() through the static helpers to
 * module.provideNewEventsCounterFeatureApi().
 */
package com.bratevan.net.di.innernotification;

import belrevia.feature.new_events_counter.api.NewEventsCounterFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InnerNotificationsModule_ProvideNewEventsCounterFeatureApiFactory implements Factory<NewEventsCounterFeatureApi> {
  private final InnerNotificationsModule module;

  public InnerNotificationsModule_ProvideNewEventsCounterFeatureApiFactory(
      InnerNotificationsModule module) {
    this.module = module;
  }

  @Override
  public NewEventsCounterFeatureApi get() {
    return provideNewEventsCounterFeatureApi(module);
  }

  public static InnerNotificationsModule_ProvideNewEventsCounterFeatureApiFactory create(
      InnerNotificationsModule module) {
    return new InnerNotificationsModule_ProvideNewEventsCounterFeatureApiFactory(module);
  }

  public static NewEventsCounterFeatureApi provideNewEventsCounterFeatureApi(
      InnerNotificationsModule instance) {
    return provideNewEventsCounterFeatureApiChecked(instance);
  }

  public static NewEventsCounterFeatureApi provideNewEventsCounterFeatureApiChecked(
      InnerNotificationsModule instance) {
    // A null from the module fails here with a NullPointerException carrying this message, so
    // consumers of the binding never receive null; the module is asked again on every call, with
    // no caching at this level.
    return Preconditions.checkNotNull(instance.provideNewEventsCounterFeatureApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
