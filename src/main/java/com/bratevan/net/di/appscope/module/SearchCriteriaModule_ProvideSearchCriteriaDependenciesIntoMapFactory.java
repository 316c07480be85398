/*
 * Turns a SearchCriteriaDependencies value into a BaseDependencies. It resolves the dependencies
 * provider and passes the result to SearchCriteriaModule.provideBaseDependencies, with a null
 * check on the return. Because the factory is typed Factory<BaseDependencies>, consumers see only
 * the common base type.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.module_injector.BaseDependencies;

import belrevia.feature.search_criteria.impl.di.SearchCriteriaDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchCriteriaModule_ProvideSearchCriteriaDependenciesIntoMapFactory implements Factory<BaseDependencies> {
  private final SearchCriteriaModule module;

  /**
   * Resolved anew on each get() and provideInstance call; this class keeps no resolved value.
   */
  private final Provider<SearchCriteriaDependencies> dependenciesProvider;

  public SearchCriteriaModule_ProvideSearchCriteriaDependenciesIntoMapFactory(
      SearchCriteriaModule module,
      Provider<SearchCriteriaDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public BaseDependencies get() {
    return proxyProvide(module, dependenciesProvider.get());
  }

  public static SearchCriteriaModule_ProvideSearchCriteriaDependenciesIntoMapFactory create(
      SearchCriteriaModule module,
      Provider<SearchCriteriaDependencies> dependenciesProvider) {
    return new SearchCriteriaModule_ProvideSearchCriteriaDependenciesIntoMapFactory(module, dependenciesProvider);
  }

  public static BaseDependencies provideInstance(SearchCriteriaModule instance,
      Provider<SearchCriteriaDependencies> dependenciesProvider) {
    return proxyProvide(instance, dependenciesProvider.get());
  }

  public static BaseDependencies proxyProvide(SearchCriteriaModule instance,
      SearchCriteriaDependencies dependencies) {
    // Whatever object the module returns, a null result throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideBaseDependencies(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
