/*
 * Creates a SearchCriteriaRepository by passing a SearchCriteriaApiService and a
 * SearchCriteriaMapper to SearchCriteriaModule. get() calls provideInstance, which resolves the
 * API service and then the mapper. It then calls proxyProvideSearchCriteriaRepository, which
 * invokes the module and rejects a null result.
 */
package com.bratevan.net.di.myprofile.searchcriteria;

import com.bratevan.net.data.myprofile.searchcriteria.SearchCriteriaApiService;
import com.bratevan.net.models.mappers.myprofile.searchcriteria.SearchCriteriaMapper;
import com.bratevan.net.repositories.myprofile.searchcriteria.SearchCriteriaRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchCriteriaModule_ProvideSearchCriteriaRepositoryFactory implements Factory<SearchCriteriaRepository> {
  private final SearchCriteriaModule module;

  private final Provider<SearchCriteriaApiService> searchCriteriaApiServiceProvider;

  private final Provider<SearchCriteriaMapper> searchCriteriaMapperProvider;

  /**
   * Both providers are stored as given; neither is called until a repository is requested.
   */
  public SearchCriteriaModule_ProvideSearchCriteriaRepositoryFactory(
      SearchCriteriaModule module,
      Provider<SearchCriteriaApiService> searchCriteriaApiServiceProvider,
      Provider<SearchCriteriaMapper> searchCriteriaMapperProvider) {
    this.module = module;
    this.searchCriteriaApiServiceProvider = searchCriteriaApiServiceProvider;
    this.searchCriteriaMapperProvider = searchCriteriaMapperProvider;
  }

  @Override
  public SearchCriteriaRepository get() {
    // The factory keeps no repository, so each get() call runs the whole chain again.
    return provideInstance(module, searchCriteriaApiServiceProvider, searchCriteriaMapperProvider);
  }

  public static SearchCriteriaRepository provideInstance(SearchCriteriaModule module,
      Provider<SearchCriteriaApiService> searchCriteriaApiServiceProvider,
      Provider<SearchCriteriaMapper> searchCriteriaMapperProvider) {
    // The API service is resolved before the mapper, because arguments are evaluated left to
    // right; if the first provider throws, the mapper is never requested.
    return proxyProvideSearchCriteriaRepository(module, searchCriteriaApiServiceProvider.get(), searchCriteriaMapperProvider.get());
  }

  public static SearchCriteriaModule_ProvideSearchCriteriaRepositoryFactory create(
      SearchCriteriaModule module,
      Provider<SearchCriteriaApiService> searchCriteriaApiServiceProvider,
      Provider<SearchCriteriaMapper> searchCriteriaMapperProvider) {
    return new SearchCriteriaModule_ProvideSearchCriteriaRepositoryFactory(module, searchCriteriaApiServiceProvider, searchCriteriaMapperProvider);
  }

  public static SearchCriteriaRepository proxyProvideSearchCriteriaRepository(
      SearchCriteriaModule instance, SearchCriteriaApiService searchCriteriaApiService,
      SearchCriteriaMapper searchCriteriaMapper) {
    // A null from provideSearchCriteriaRepository makes checkNotNull throw NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.provideSearchCriteriaRepository(searchCriteriaApiService, searchCriteriaMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
