/*
 * Produces SearchCriteriaFeatureApi from the same SearchCriteriaDependencies type that the
 * base-dependencies factory uses. The dependency provider is resolved and passed to
 * SearchCriteriaModule.provideSearchCriteriaFeatureApi, whose result must be non-null.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.feature.search_criteria.api.SearchCriteriaFeatureApi;
import belrevia.feature.search_criteria.impl.di.SearchCriteriaDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchCriteriaModule_ProvideSearchCriteriaFeatureApiFactory implements Factory<SearchCriteriaFeatureApi> {
  private final SearchCriteriaModule module;

  /**
   * The only input besides the module: the Context, network and coroutine objects are not passed
   * to this factory directly.
   */
  private final Provider<SearchCriteriaDependencies> dependenciesProvider;

  public SearchCriteriaModule_ProvideSearchCriteriaFeatureApiFactory(SearchCriteriaModule module,
      Provider<SearchCriteriaDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public SearchCriteriaFeatureApi get() {
    // Each call resolves the provider and calls the module again; no caching happens in this
    // class.
    return proxyProvide(module, dependenciesProvider.get());
  }

  public static SearchCriteriaModule_ProvideSearchCriteriaFeatureApiFactory create(
      SearchCriteriaModule module,
      Provider<SearchCriteriaDependencies> dependenciesProvider) {
    return new SearchCriteriaModule_ProvideSearchCriteriaFeatureApiFactory(module, dependenciesProvider);
  }

  public static SearchCriteriaFeatureApi provideInstance(SearchCriteriaModule instance,
      Provider<SearchCriteriaDependencies> dependenciesProvider) {
    return proxyProvide(instance, dependenciesProvider.get());
  }

  public static SearchCriteriaFeatureApi proxyProvide(SearchCriteriaModule instance,
      SearchCriteriaDependencies dependencies) {
    // Throws NullPointerException with this message if the module yields no API object.
    return Preconditions.checkNotNull(instance.provideSearchCriteriaFeatureApi(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
