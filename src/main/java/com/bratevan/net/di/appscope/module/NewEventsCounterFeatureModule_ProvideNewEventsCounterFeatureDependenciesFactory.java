/*
 * Collects five inputs and passes them to
 * NewEventsCounterFeatureModule.provideNewEventsCounterFeatureDependencies to produce
 * NewEventsCounterFeatureDependencies: a Context, the app events and core network apis, an
 * ApplicationCoroutineScope and a DispatchersProvider. The factory object stores five providers at
 * construction and resolves them on each get(); provideInstance does the same without an object.
 * Both routes end in provideNewEventsCounterDependencies, which alone calls the module and throws
 * a NullPointerException on a null result.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import belrevia.core.network.api.CoreNetworkApi;
import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.new_events_counter.impl.di.NewEventsCounterFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewEventsCounterFeatureModule_ProvideNewEventsCounterFeatureDependenciesFactory implements Factory<NewEventsCounterFeatureDependencies> {
  private final NewEventsCounterFeatureModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppEventsFeatureApi> eventsApiProvider;

  private final Provider<CoreNetworkApi> networkApiProvider;

  private final Provider<ApplicationCoroutineScope> scopeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  /**
   * Parameter order here is context, events api, network api, scope, dispatchers, which differs
   * from the LikeOrNot dependencies factory. Each type is distinct, so a mix-up is a compile error
   * rather than a silent miswire.
   */
  public NewEventsCounterFeatureModule_ProvideNewEventsCounterFeatureDependenciesFactory(
      NewEventsCounterFeatureModule module, Provider<Context> contextProvider,
      Provider<AppEventsFeatureApi> eventsApiProvider,
      Provider<CoreNetworkApi> networkApiProvider,
      Provider<ApplicationCoroutineScope> scopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.eventsApiProvider = eventsApiProvider;
    this.networkApiProvider = networkApiProvider;
    this.scopeProvider = scopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public NewEventsCounterFeatureDependencies get() {
    // Left-to-right evaluation fixes the provider call order to context, events api, network api,
    // scope, dispatchers. If one throws, the rest are skipped and the module is not called.
    return provideNewEventsCounterDependencies(module, contextProvider.get(), eventsApiProvider.get(), networkApiProvider.get(), scopeProvider.get(), dispatchersProvider.get());
  }

  public static NewEventsCounterFeatureModule_ProvideNewEventsCounterFeatureDependenciesFactory create(
      NewEventsCounterFeatureModule module, Provider<Context> contextProvider,
      Provider<AppEventsFeatureApi> eventsApiProvider,
      Provider<CoreNetworkApi> networkApiProvider,
      Provider<ApplicationCoroutineScope> scopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new NewEventsCounterFeatureModule_ProvideNewEventsCounterFeatureDependenciesFactory(module, contextProvider, eventsApiProvider, networkApiProvider, scopeProvider, dispatchersProvider);
  }

  public static NewEventsCounterFeatureDependencies provideInstance(
      NewEventsCounterFeatureModule instance, Provider<Context> contextProvider,
      Provider<AppEventsFeatureApi> eventsApiProvider,
      Provider<CoreNetworkApi> networkApiProvider,
      Provider<ApplicationCoroutineScope> scopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return provideNewEventsCounterDependencies(instance, contextProvider.get(), eventsApiProvider.get(), networkApiProvider.get(), scopeProvider.get(), dispatchersProvider.get());
  }

  public static NewEventsCounterFeatureDependencies provideNewEventsCounterDependencies(
      NewEventsCounterFeatureModule instance, Context context, AppEventsFeatureApi eventsApi,
      CoreNetworkApi networkApi, ApplicationCoroutineScope scope,
      DispatchersProvider dispatchersProvider) {
    // This static method is named provideNewEventsCounterDependencies, while the module method it
    // calls is provideNewEventsCounterFeatureDependencies. The arguments are forwarded unchanged
    // and only the return value is checked.
    return Preconditions.checkNotNull(instance.provideNewEventsCounterFeatureDependencies(context, eventsApi, networkApi, scope, dispatchersProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
