/*
 * Supplies a SearchFilterDataStore that the module builds from a string-resource provider and an
 * image-resource provider, each drawn from its own injected Provider. get forwards the stored
 * fields to provideInstance, which resolves both providers. It passes the results to
 * proxyProvideSearchFilterDataStore for the module call and the null check. Nothing is cached, so
 * each get call resolves both inputs and calls the module anew.
 */
package com.bratevan.net.di.searchfilter;

import com.bratevan.net.data.searchfilter.SearchFilterDataStore;
import com.bratevan.net.data.searchfilter.SearchFilterImageResourceProvider;
import com.bratevan.net.data.searchfilter.SearchFilterStringResourcesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchFilterModule_ProvideSearchFilterDataStoreFactory implements Factory<SearchFilterDataStore> {
  private final SearchFilterModule module;

  /**
   * Despite its name, this field holds the Provider that yields the string-resource object, not
   * the object itself.
   */
  private final Provider<SearchFilterStringResourcesProvider> searchFilterStringResourcesProvider;

  private final Provider<SearchFilterImageResourceProvider> searchFilterImageResourceProvider;

  public SearchFilterModule_ProvideSearchFilterDataStoreFactory(SearchFilterModule module,
      Provider<SearchFilterStringResourcesProvider> searchFilterStringResourcesProvider,
      Provider<SearchFilterImageResourceProvider> searchFilterImageResourceProvider) {
    this.module = module;
    this.searchFilterStringResourcesProvider = searchFilterStringResourcesProvider;
    this.searchFilterImageResourceProvider = searchFilterImageResourceProvider;
  }

  @Override
  public SearchFilterDataStore get() {
    return provideInstance(module, searchFilterStringResourcesProvider, searchFilterImageResourceProvider);
  }

  public static SearchFilterDataStore provideInstance(SearchFilterModule module,
      Provider<SearchFilterStringResourcesProvider> searchFilterStringResourcesProvider,
      Provider<SearchFilterImageResourceProvider> searchFilterImageResourceProvider) {
    // Arguments are evaluated left to right, so the string provider is asked before the image
    // provider, matching the order of the module method's parameters.
    return proxyProvideSearchFilterDataStore(module, searchFilterStringResourcesProvider.get(), searchFilterImageResourceProvider.get());
  }

  public static SearchFilterModule_ProvideSearchFilterDataStoreFactory create(
      SearchFilterModule module,
      Provider<SearchFilterStringResourcesProvider> searchFilterStringResourcesProvider,
      Provider<SearchFilterImageResourceProvider> searchFilterImageResourceProvider) {
    return new SearchFilterModule_ProvideSearchFilterDataStoreFactory(module, searchFilterStringResourcesProvider, searchFilterImageResourceProvider);
  }

  public static SearchFilterDataStore proxyProvideSearchFilterDataStore(SearchFilterModule instance,
      SearchFilterStringResourcesProvider searchFilterStringResourcesProvider,
      SearchFilterImageResourceProvider searchFilterImageResourceProvider) {
    // Throws NullPointerException with this message if the module returns null, so dependents
    // never receive a null data store.
    return Preconditions.checkNotNull(instance.provideSearchFilterDataStore(searchFilterStringResourcesProvider, searchFilterImageResourceProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
