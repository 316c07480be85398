/*
 * Supplies a SearchFilterRepository by passing the module's provideSearchFilterRepository a
 * SearchFilterDataStore obtained from an injected Provider. get delegates to provideInstance,
 * which resolves the data store and calls proxyProvideSearchFilterRepository for the module call
 * and the null check. Each get repeats the whole chain, so the data store provider is asked once
 * per repository requested.
 */
package com.bratevan.net.di.searchfilter;

import com.bratevan.net.data.searchfilter.SearchFilterDataStore;
import com.bratevan.net.repositories.searchfilter.SearchFilterRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchFilterModule_ProvideSearchFilterRepositoryFactory implements Factory<SearchFilterRepository> {
  private final SearchFilterModule module;

  /**
   * Provider for the data store passed to the module; it is read only inside provideInstance.
   */
  private final Provider<SearchFilterDataStore> searchFilterDataStoreProvider;

  public SearchFilterModule_ProvideSearchFilterRepositoryFactory(SearchFilterModule module,
      Provider<SearchFilterDataStore> searchFilterDataStoreProvider) {
    this.module = module;
    this.searchFilterDataStoreProvider = searchFilterDataStoreProvider;
  }

  @Override
  public SearchFilterRepository get() {
    return provideInstance(module, searchFilterDataStoreProvider);
  }

  public static SearchFilterRepository provideInstance(SearchFilterModule module,
      Provider<SearchFilterDataStore> searchFilterDataStoreProvider) {
    return proxyProvideSearchFilterRepository(module, searchFilterDataStoreProvider.get());
  }

  public static SearchFilterModule_ProvideSearchFilterRepositoryFactory create(
      SearchFilterModule module,
      Provider<SearchFilterDataStore> searchFilterDataStoreProvider) {
    return new SearchFilterModule_ProvideSearchFilterRepositoryFactory(module, searchFilterDataStoreProvider);
  }

  public static SearchFilterRepository proxyProvideSearchFilterRepository(
      SearchFilterModule instance, SearchFilterDataStore searchFilterDataStore) {
    // A null repository from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSearchFilterRepository(searchFilterDataStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
