/*
 * Gathers six collaborators and passes them to LikeOrNotModule.provideLikeOrNotFeatureDependencies
 * to obtain LikeOrNotFeatureDependencies: the profile, core network and app events feature apis, a
 * DispatchersProvider, an ApplicationCoroutineScope and the AppDatabase. The object form stores
 * the module plus six providers at construction and resolves them on each get(). provideInstance
 * does the same for a module and providers supplied by the caller. Both end in
 * provideLikeOrNotFeatureDependencies, which calls the module and throws a NullPointerException if
 * it yields null.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.core.network.api.CoreNetworkApi;
import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import com.bratevan.net.data.database.AppDatabase;
import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.like_or_not.impl.di.LikeOrNotFeatureDependencies;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LikeOrNotModule_ProvideLikeOrNotFeatureDependenciesFactory implements Factory<LikeOrNotFeatureDependencies> {
  private final LikeOrNotModule module;

  private final Provider<MyProfileFeatureApi> profileApiProvider;

  private final Provider<CoreNetworkApi> networkApiProvider;

  private final Provider<AppEventsFeatureApi> eventsApiProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  /**
   * The coroutine scope is fetched anew on each get(), like the other inputs, so whether calls
   * share one scope is decided by the provider behind it.
   */
  private final Provider<ApplicationCoroutineScope> scopeProvider;

  private final Provider<AppDatabase> databaseProvider;

  public LikeOrNotModule_ProvideLikeOrNotFeatureDependenciesFactory(LikeOrNotModule module,
      Provider<MyProfileFeatureApi> profileApiProvider,
      Provider<CoreNetworkApi> networkApiProvider,
      Provider<AppEventsFeatureApi> eventsApiProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<ApplicationCoroutineScope> scopeProvider, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.profileApiProvider = profileApiProvider;
    this.networkApiProvider = networkApiProvider;
    this.eventsApiProvider = eventsApiProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.scopeProvider = scopeProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LikeOrNotFeatureDependencies get() {
    // Arguments are evaluated left to right, so providers resolve in the order profile api,
    // network api, events api, dispatchers, scope, database. An exception from any provider stops
    // the later ones and skips the module call.
    return provideLikeOrNotFeatureDependencies(module, profileApiProvider.get(), networkApiProvider.get(), eventsApiProvider.get(), dispatchersProvider.get(), scopeProvider.get(), databaseProvider.get());
  }

  public static LikeOrNotModule_ProvideLikeOrNotFeatureDependenciesFactory create(
      LikeOrNotModule module, Provider<MyProfileFeatureApi> profileApiProvider,
      Provider<CoreNetworkApi> networkApiProvider, Provider<AppEventsFeatureApi> eventsApiProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<ApplicationCoroutineScope> scopeProvider, Provider<AppDatabase> databaseProvider) {
    return new LikeOrNotModule_ProvideLikeOrNotFeatureDependenciesFactory(module, profileApiProvider, networkApiProvider, eventsApiProvider, dispatchersProvider, scopeProvider, databaseProvider);
  }

  public static LikeOrNotFeatureDependencies provideInstance(
      LikeOrNotModule instance, Provider<MyProfileFeatureApi> profileApiProvider,
      Provider<CoreNetworkApi> networkApiProvider, Provider<AppEventsFeatureApi> eventsApiProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<ApplicationCoroutineScope> scopeProvider, Provider<AppDatabase> databaseProvider) {
    return provideLikeOrNotFeatureDependencies(instance, profileApiProvider.get(), networkApiProvider.get(), eventsApiProvider.get(), dispatchersProvider.get(), scopeProvider.get(), databaseProvider.get());
  }

  /**
   * The parameter named dispatchersProvider holds a resolved DispatchersProvider value, not a
   * javax Provider, even though it shares its name with the field.
   */
  public static LikeOrNotFeatureDependencies provideLikeOrNotFeatureDependencies(
      LikeOrNotModule instance, MyProfileFeatureApi profileApi, CoreNetworkApi networkApi,
      AppEventsFeatureApi eventsApi, DispatchersProvider dispatchersProvider,
      ApplicationCoroutineScope scope, AppDatabase database) {
    // Only the module's result is null-checked; the six arguments pass through unchecked and in
    // the same order they arrived.
    return Preconditions.checkNotNull(instance.provideLikeOrNotFeatureDependencies(profileApi, networkApi, eventsApi, dispatchersProvider, scope, database),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
