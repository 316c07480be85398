/*
 * Adapts NewEventsCounterFeatureModule's provideDataStore into a Factory for
 * NewEventsCounterDataStore. The constructor arguments are only stored, and nothing is resolved
 * until get. get forwards to provideNewEventsCounterDataStore, which calls get on the five
 * providers. It passes those results, together with the module, to
 * proxyProvideNewEventsCounterDataStore, where the module builds the store and a null result is
 * rejected. Nothing is cached, so each get invokes the module again.
 */
package belrevia.feature.new_events_counter.impl.di;

import android.content.Context;

import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2;
import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.new_events_counter.api.domain.NewEventsCounterDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewEventsCounterFeatureModule_ProvideNewEventsCounterDataStoreFactory implements Factory<NewEventsCounterDataStore> {
  private final NewEventsCounterFeatureModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MemberProfileApiServiceV2> memberProfileApiServiceProvider;

  private final Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<GlobalNewsDataSource> globalNewsDataSourceProvider;

  /**
   * Every argument is stored as given, with no null check. A null module or provider surfaces only
   * when get runs.
   */
  public NewEventsCounterFeatureModule_ProvideNewEventsCounterDataStoreFactory(
      NewEventsCounterFeatureModule module, Provider<Context> contextProvider,
      Provider<MemberProfileApiServiceV2> memberProfileApiServiceProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.memberProfileApiServiceProvider = memberProfileApiServiceProvider;
    this.applicationCoroutineScopeProvider = applicationCoroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.globalNewsDataSourceProvider = globalNewsDataSourceProvider;
  }

  @Override
  public NewEventsCounterDataStore get() {
    // Delegates to the static helper with the stored module and providers. The factory path and
    // direct static callers therefore share one construction route.
    return provideNewEventsCounterDataStore(module, contextProvider, memberProfileApiServiceProvider, applicationCoroutineScopeProvider, dispatchersProvider, globalNewsDataSourceProvider);
  }

  public static NewEventsCounterFeatureModule_ProvideNewEventsCounterDataStoreFactory create(
      NewEventsCounterFeatureModule module, Provider<Context> contextProvider,
      Provider<MemberProfileApiServiceV2> memberProfileApiServiceProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider) {
    return new NewEventsCounterFeatureModule_ProvideNewEventsCounterDataStoreFactory(module, contextProvider, memberProfileApiServiceProvider, applicationCoroutineScopeProvider, dispatchersProvider, globalNewsDataSourceProvider);
  }

  public static NewEventsCounterDataStore provideNewEventsCounterDataStore(
      NewEventsCounterFeatureModule instance, Provider<Context> contextProvider,
      Provider<MemberProfileApiServiceV2> memberProfileApiServiceProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider) {
    // The providers are resolved left to right: context, member-profile API service, coroutine
    // scope, dispatchers, then global news data source. If one throws, the later ones are not
    // called and the module is never reached.
    return proxyProvideNewEventsCounterDataStore(instance, contextProvider.get(), memberProfileApiServiceProvider.get(), applicationCoroutineScopeProvider.get(), dispatchersProvider.get(), globalNewsDataSourceProvider.get());
  }

  public static NewEventsCounterDataStore proxyProvideNewEventsCounterDataStore(
      NewEventsCounterFeatureModule instance, Context context,
      MemberProfileApiServiceV2 memberProfileApiService,
      ApplicationCoroutineScope applicationCoroutineScope, DispatchersProvider dispatchersProvider,
      GlobalNewsDataSource globalNewsDataSource) {
    // The module method called is provideDataStore, not a method named after this helper. If it
    // returns null, this throws NullPointerException with this message, so get never hands out
    // null.
    return Preconditions.checkNotNull(instance.provideDataStore(context, memberProfileApiService, applicationCoroutineScope, dispatchersProvider, globalNewsDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
