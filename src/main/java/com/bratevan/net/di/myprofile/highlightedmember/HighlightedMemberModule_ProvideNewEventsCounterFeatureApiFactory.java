/*
 * Supplies a NewEventsCounterFeatureApi by calling HighlightedMemberModule's
 * provideNewEventsCounterFeatureApi. get() passes the stored module to the static
 * provideNewEventsCounterFeatureApi, which hands off to checkedNewEventsCounterFeatureApi. A null
 * from the module throws NullPointerException, and no value is cached between calls.
 */
package com.bratevan.net.di.myprofile.highlightedmember;

import belrevia.feature.new_events_counter.api.NewEventsCounterFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HighlightedMemberModule_ProvideNewEventsCounterFeatureApiFactory implements Factory<NewEventsCounterFeatureApi> {
  private HighlightedMemberModule module;

  public HighlightedMemberModule_ProvideNewEventsCounterFeatureApiFactory(HighlightedMemberModule module) {
    this.module = module;
  }

  @Override
  public NewEventsCounterFeatureApi get() {
    return provideNewEventsCounterFeatureApi(module);
  }

  public static NewEventsCounterFeatureApi provideNewEventsCounterFeatureApi(HighlightedMemberModule instance) {
    return checkedNewEventsCounterFeatureApi(instance);
  }

  public static NewEventsCounterFeatureApi checkedNewEventsCounterFeatureApi(
     HighlightedMemberModule instance) {
    // Runs on every call, so a module that returns null on any later call still fails here.
    return Preconditions.checkNotNull(instance.provideNewEventsCounterFeatureApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
