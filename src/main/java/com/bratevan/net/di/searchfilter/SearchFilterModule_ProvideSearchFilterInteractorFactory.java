/*
 * Supplies a SearchFilterInteractor, which the module builds from five dependencies: the search
 * filter and user repositories, the parameters repository, the string-resource provider and a
 * SchedulersProvider. get passes the stored Providers to provideInstance, which resolves each one.
 * It hands the values to proxyProvideSearchFilterInteractor, where the module builds the
 * interactor and a null result is rejected. Each get call resolves all five providers again, and
 * no instance is held between calls.
 */
package com.bratevan.net.di.searchfilter;

import com.bratevan.net.business.searchfilter.SearchFilterInteractor;
import com.bratevan.net.data.searchfilter.SearchFilterStringResourcesProvider;
import com.bratevan.net.presentation.common.SchedulersProvider;
import com.bratevan.net.repositories.myprofile.ParametersRepository;
import com.bratevan.net.repositories.searchfilter.SearchFilterRepository;
import com.bratevan.net.repositories.user.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchFilterModule_ProvideSearchFilterInteractorFactory implements Factory<SearchFilterInteractor> {
  /**
   * Module whose provideSearchFilterInteractor does the construction; it is fixed at construction
   * and shared by all calls.
   */
  private final SearchFilterModule module;

  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ParametersRepository> parametersRepositoryProvider;

  private final Provider<SearchFilterStringResourcesProvider> searchFilterStringResourcesProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  /**
   * All six arguments are stored as given, and none is checked or resolved here, so a null
   * Provider surfaces only when get runs.
   */
  public SearchFilterModule_ProvideSearchFilterInteractorFactory(SearchFilterModule module,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ParametersRepository> parametersRepositoryProvider,
      Provider<SearchFilterStringResourcesProvider> searchFilterStringResourcesProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.module = module;
    this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.parametersRepositoryProvider = parametersRepositoryProvider;
    this.searchFilterStringResourcesProvider = searchFilterStringResourcesProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public SearchFilterInteractor get() {
    return provideInstance(module, searchFilterRepositoryProvider, userRepositoryProvider, parametersRepositoryProvider, searchFilterStringResourcesProvider, schedulersProvider);
  }

  public static SearchFilterInteractor provideInstance(SearchFilterModule module,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ParametersRepository> parametersRepositoryProvider,
      Provider<SearchFilterStringResourcesProvider> searchFilterStringResourcesProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    // The five get calls run left to right: search filter repository, user repository, parameters
    // repository, string resources, then schedulers. If one provider throws, the later ones are
    // not asked and the module is not called.
    return proxyProvideSearchFilterInteractor(module, searchFilterRepositoryProvider.get(), userRepositoryProvider.get(), parametersRepositoryProvider.get(), searchFilterStringResourcesProvider.get(), schedulersProvider.get());
  }

  public static SearchFilterModule_ProvideSearchFilterInteractorFactory create(
      SearchFilterModule module,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ParametersRepository> parametersRepositoryProvider,
      Provider<SearchFilterStringResourcesProvider> searchFilterStringResourcesProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new SearchFilterModule_ProvideSearchFilterInteractorFactory(module, searchFilterRepositoryProvider, userRepositoryProvider, parametersRepositoryProvider, searchFilterStringResourcesProvider, schedulersProvider);
  }

  /**
   * Takes ready values rather than Providers, so it can build an interactor from dependencies a
   * caller already holds; the parameter named myUserRepository receives the UserRepository.
   */
  public static SearchFilterInteractor proxyProvideSearchFilterInteractor(SearchFilterModule instance,
      SearchFilterRepository searchFilterRepository, UserRepository myUserRepository,
      ParametersRepository parametersRepository,
      SearchFilterStringResourcesProvider searchFilterStringResourcesProvider,
      SchedulersProvider schedulersProvider) {
    // Rejects a null interactor with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideSearchFilterInteractor(searchFilterRepository, myUserRepository, parametersRepository, searchFilterStringResourcesProvider, schedulersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
