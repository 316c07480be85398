/*
 * Obtains a NewEventsCounterDataStore from an already built NewEventsCounterFeatureApi by passing
 * the api to NewEventsCounterFeatureModule.provideNewEventsCounterDataStore. For get(), the api
 * comes from the provider held by the factory; for provideInstance, it comes from a provider
 * passed in. Either way, the module call sits in provideNewEventsCounterDataStore together with
 * its null check.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.feature.new_events_counter.api.NewEventsCounterFeatureApi;
import belrevia.feature.new_events_counter.api.domain.NewEventsCounterDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewEventsCounterFeatureModule_ProvideNewEventsCounterDataStoreFactory implements Factory<NewEventsCounterDataStore> {
  private NewEventsCounterFeatureModule module;

  /**
   * Supplies the feature api the store is taken from. It is consulted once per get(), so the data
   * store comes from whatever api the provider returns at that moment.
   */
  private Provider<NewEventsCounterFeatureApi> provider;

  public NewEventsCounterFeatureModule_ProvideNewEventsCounterDataStoreFactory(
      NewEventsCounterFeatureModule module, Provider<NewEventsCounterFeatureApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static NewEventsCounterFeatureModule_ProvideNewEventsCounterDataStoreFactory create(
      NewEventsCounterFeatureModule module, Provider<NewEventsCounterFeatureApi> provider) {
    return new NewEventsCounterFeatureModule_ProvideNewEventsCounterDataStoreFactory(module, provider);
  }

  @Override
  public NewEventsCounterDataStore get() {
    return provideNewEventsCounterDataStore(module, provider.get());
  }

  public static NewEventsCounterDataStore provideInstance(
      NewEventsCounterFeatureModule instance, Provider<NewEventsCounterFeatureApi> apiProvider) {
    return provideNewEventsCounterDataStore(instance, apiProvider.get());
  }

  public static NewEventsCounterDataStore provideNewEventsCounterDataStore(
      NewEventsCounterFeatureModule instance, NewEventsCounterFeatureApi api) {
    return Preconditions.checkNotNull(instance.provideNewEventsCounterDataStore(api),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
