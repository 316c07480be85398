/*
 * Builds a SearchMembersStore from the module and eight providers. The constructor and create only
 * store references, and get() passes them to provideInstance, which resolves each provider, casts
 * the values and calls proxyProvideSearchMembersStore. That method calls the module's
 * provideSearchMembersStore and rejects a null result. The repository arrives as a provider, so
 * whether the store gets a shared or a fresh repository depends on what the caller passes; the
 * component passes its DoubleCheck-wrapped repository provider. This factory caches nothing, and
 * each get() builds a new store.
 */
package belrevia.feature.search_members.impl.di;

import belrevia.core.network.api.geo.GeoApiService;
import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.advertising.api.domain.AdvertisingRepository;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;
import belrevia.feature.search_criteria.api.SearchCriteriaDataSource;
import belrevia.feature.search_members.api.domain.SearchMembersRepository;
import belrevia.feature.search_members.api.domain.SearchMembersRouter;
import belrevia.feature.search_members.api.domain.SearchMembersStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchMembersModule_ProvideSearchMembersStoreFactory implements Factory<SearchMembersStore> {
  private final SearchMembersModule module;

  /**
   * Fields keep the constructor's parameter order; the component passes its providers in exactly
   * this sequence, and a swap would only show up as a ClassCastException in provideInstance.
   */
  private final Provider dispatchersProvider;

  private final Provider searchMembersRepositoryProvider;

  private final Provider geoApiServiceProvider;

  private final Provider globalNewsDataSourceProvider;

  private final Provider myProfileDataSourceProvider;

  private final Provider searchCriteriaDataSourceProvider;

  private final Provider advertisingRepositoryProvider;

  private final Provider searchMembersRouterProvider;

  public SearchMembersModule_ProvideSearchMembersStoreFactory(
      SearchMembersModule module,
      Provider dispatchersProvider,
      Provider searchMembersRepositoryProvider,
      Provider geoApiServiceProvider,
      Provider globalNewsDataSourceProvider,
      Provider myProfileDataSourceProvider,
      Provider searchCriteriaDataSourceProvider,
      Provider advertisingRepositoryProvider,
      Provider searchMembersRouterProvider) {
    this.module = module;
    this.dispatchersProvider = dispatchersProvider;
    this.searchMembersRepositoryProvider = searchMembersRepositoryProvider;
    this.geoApiServiceProvider = geoApiServiceProvider;
    this.globalNewsDataSourceProvider = globalNewsDataSourceProvider;
    this.myProfileDataSourceProvider = myProfileDataSourceProvider;
    this.searchCriteriaDataSourceProvider = searchCriteriaDataSourceProvider;
    this.advertisingRepositoryProvider = advertisingRepositoryProvider;
    this.searchMembersRouterProvider = searchMembersRouterProvider;
  }

  @Override
  public SearchMembersStore get() {
    // Every call resolves all eight providers again; the component calls this only once because it
    // wraps the factory in DoubleCheck.
    return provideInstance(module, dispatchersProvider, searchMembersRepositoryProvider, geoApiServiceProvider, globalNewsDataSourceProvider, myProfileDataSourceProvider, searchCriteriaDataSourceProvider, advertisingRepositoryProvider, searchMembersRouterProvider);
  }

  public static SearchMembersModule_ProvideSearchMembersStoreFactory create(
      SearchMembersModule module,
      Provider dispatchersProvider,
      Provider searchMembersRepositoryProvider,
      Provider geoApiServiceProvider,
      Provider globalNewsDataSourceProvider,
      Provider myProfileDataSourceProvider,
      Provider searchCriteriaDataSourceProvider,
      Provider advertisingRepositoryProvider,
      Provider searchMembersRouterProvider) {
    return new SearchMembersModule_ProvideSearchMembersStoreFactory(module, dispatchersProvider, searchMembersRepositoryProvider, geoApiServiceProvider, globalNewsDataSourceProvider, myProfileDataSourceProvider, searchCriteriaDataSourceProvider, advertisingRepositoryProvider, searchMembersRouterProvider);
  }

  public static SearchMembersStore provideInstance(
      SearchMembersModule module,
      Provider dispatchersProvider,
      Provider searchMembersRepositoryProvider,
      Provider geoApiServiceProvider,
      Provider globalNewsDataSourceProvider,
      Provider myProfileDataSourceProvider,
      Provider searchCriteriaDataSourceProvider,
      Provider advertisingRepositoryProvider,
      Provider searchMembersRouterProvider) {
    // Eight get() calls run in argument order, the repository second; on the component's first
    // store request that call also builds the repository. The profile and criteria adapters are
    // queried here separately from the repository factory's own calls, so each of their getters
    // runs once more.
    return proxyProvideSearchMembersStore(module, (DispatchersProvider) dispatchersProvider.get(), (SearchMembersRepository) searchMembersRepositoryProvider.get(), (GeoApiService) geoApiServiceProvider.get(), (GlobalNewsDataSource) globalNewsDataSourceProvider.get(), (MyProfileDataSource) myProfileDataSourceProvider.get(), (SearchCriteriaDataSource) searchCriteriaDataSourceProvider.get(), (AdvertisingRepository) advertisingRepositoryProvider.get(), (SearchMembersRouter) searchMembersRouterProvider.get());
  }

  public static SearchMembersStore proxyProvideSearchMembersStore(
      SearchMembersModule instance, DispatchersProvider dispatchersProvider,
      SearchMembersRepository searchMembersRepository, GeoApiService geoApiService,
      GlobalNewsDataSource globalNewsDataSource, MyProfileDataSource myProfileDataSource,
      SearchCriteriaDataSource searchCriteriaDataSource,
      AdvertisingRepository advertisingRepository, SearchMembersRouter searchMembersRouter) {
    // Same null rule as the repository factory: a null store from the module throws
    // NullPointerException here instead of reaching getSearchMembersStore callers.
    return Preconditions.checkNotNull(instance.provideSearchMembersStore(dispatchersProvider, searchMembersRepository, geoApiService, globalNewsDataSource, myProfileDataSource, searchCriteriaDataSource, advertisingRepository, searchMembersRouter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
