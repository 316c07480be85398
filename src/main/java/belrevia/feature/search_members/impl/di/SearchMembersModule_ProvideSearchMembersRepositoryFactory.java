/*
 * Builds a SearchMembersRepository from four providers. The constructor and create only capture
 * the module and providers, so nothing is resolved until get(). get() delegates to
 * provideInstance, which pulls one value from each provider, casts it and passes the four to
 * proxyProvideSearchMembersRepository, which calls the module method and rejects a null result.
 * Nothing is cached here: each get() calls the module again, so single-instance behaviour depends
 * on the caller wrapping this factory.
 */
package belrevia.feature.search_members.impl.di;

import belrevia.core.network.api.search.SearchApiService;
import belrevia.core.utils.domain.ImagesCacheRepository;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;
import belrevia.feature.search_criteria.api.SearchCriteriaDataSource;
import belrevia.feature.search_members.api.domain.SearchMembersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchMembersModule_ProvideSearchMembersRepositoryFactory implements Factory<SearchMembersRepository> {
  private final SearchMembersModule module;

  /**
   * Raw Provider fields: types are checked only by the casts in provideInstance, so providers
   * passed in the wrong order fail with ClassCastException on get(), not at construction.
   */
  private final Provider searchApiServiceProvider;

  private final Provider myProfileDataSourceProvider;

  private final Provider searchCriteriaDataSourceProvider;

  private final Provider imagesCacheRepositoryProvider;

  public SearchMembersModule_ProvideSearchMembersRepositoryFactory(
      SearchMembersModule module,
      Provider searchApiServiceProvider,
      Provider myProfileDataSourceProvider,
      Provider searchCriteriaDataSourceProvider,
      Provider imagesCacheRepositoryProvider) {
    this.module = module;
    this.searchApiServiceProvider = searchApiServiceProvider;
    this.myProfileDataSourceProvider = myProfileDataSourceProvider;
    this.searchCriteriaDataSourceProvider = searchCriteriaDataSourceProvider;
    this.imagesCacheRepositoryProvider = imagesCacheRepositoryProvider;
  }

  @Override
  public SearchMembersRepository get() {
    return provideInstance(module, searchApiServiceProvider, myProfileDataSourceProvider, searchCriteriaDataSourceProvider, imagesCacheRepositoryProvider);
  }

  public static SearchMembersModule_ProvideSearchMembersRepositoryFactory create(
      SearchMembersModule module,
      Provider searchApiServiceProvider,
      Provider myProfileDataSourceProvider,
      Provider searchCriteriaDataSourceProvider,
      Provider imagesCacheRepositoryProvider) {
    return new SearchMembersModule_ProvideSearchMembersRepositoryFactory(module, searchApiServiceProvider, myProfileDataSourceProvider, searchCriteriaDataSourceProvider, imagesCacheRepositoryProvider);
  }

  public static SearchMembersRepository provideInstance(
      SearchMembersModule module,
      Provider searchApiServiceProvider,
      Provider myProfileDataSourceProvider,
      Provider searchCriteriaDataSourceProvider,
      Provider imagesCacheRepositoryProvider) {
    // Providers are read left to right: search API, profile, criteria, images; if an adapter
    // throws on a null dependency, the module method is never reached.
    return proxyProvideSearchMembersRepository(module, (SearchApiService) searchApiServiceProvider.get(), (MyProfileDataSource) myProfileDataSourceProvider.get(), (SearchCriteriaDataSource) searchCriteriaDataSourceProvider.get(), (ImagesCacheRepository) imagesCacheRepositoryProvider.get());
  }

  public static SearchMembersRepository proxyProvideSearchMembersRepository(
      SearchMembersModule instance, SearchApiService searchApiService,
      MyProfileDataSource myProfileDataSource,
      SearchCriteriaDataSource searchCriteriaDataSource,
      ImagesCacheRepository imagesCacheRepository) {
    // A null from the module method throws NullPointerException with this message rather than
    // being handed to the caller.
    return Preconditions.checkNotNull(instance.provideSearchMembersRepository(searchApiService, myProfileDataSource, searchCriteriaDataSource, imagesCacheRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
