/*
 * Assembles a SearchCriteriaInteractor from a search-criteria repository, a user repository, a
 * resource provider service and a SchedulersProvider, leaving the construction itself to
 * SearchCriteriaModule.provideInteractor. A call to get() flows into the static provideInstance,
 * which resolves the four providers. It then goes to proxyProvideInteractor, which calls the
 * module and checks that the result is not null. The factory holds only the module and the
 * providers, set once in the constructor, and keeps no built interactor between calls.
 */
package com.bratevan.net.di.myprofile.searchcriteria;

import com.bratevan.net.business.myprofile.searchcriteria.SearchCriteriaInteractor;
import com.bratevan.net.presentation.common.SchedulersProvider;
import com.bratevan.net.repositories.myprofile.searchcriteria.SearchCriteriaRepository;
import com.bratevan.net.repositories.resourceprovider.ResourceProviderService;
import com.bratevan.net.repositories.user.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchCriteriaModule_ProvideInteractorFactory implements Factory<SearchCriteriaInteractor> {
  private final SearchCriteriaModule module;

  private final Provider<SearchCriteriaRepository> searchCriteriaRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ResourceProviderService> resourceProviderServiceProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  /**
   * Stores the module and the four providers unchecked; a null here surfaces only as a failure
   * inside get().
   */
  public SearchCriteriaModule_ProvideInteractorFactory(SearchCriteriaModule module,
      Provider<SearchCriteriaRepository> searchCriteriaRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ResourceProviderService> resourceProviderServiceProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.module = module;
    this.searchCriteriaRepositoryProvider = searchCriteriaRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.resourceProviderServiceProvider = resourceProviderServiceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public SearchCriteriaInteractor get() {
    // Uses the stored fields, so every call resolves each dependency again rather than reusing an
    // earlier interactor.
    return provideInstance(module, searchCriteriaRepositoryProvider, userRepositoryProvider, resourceProviderServiceProvider, schedulersProvider);
  }

  public static SearchCriteriaInteractor provideInstance(SearchCriteriaModule module,
      Provider<SearchCriteriaRepository> searchCriteriaRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ResourceProviderService> resourceProviderServiceProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    // The providers are asked in argument order: repository, user repository, resource service,
    // schedulers. The module only runs after all four have returned.
    return proxyProvideInteractor(module, searchCriteriaRepositoryProvider.get(), userRepositoryProvider.get(), resourceProviderServiceProvider.get(), schedulersProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same five arguments and resolving none of
   * them.
   */
  public static SearchCriteriaModule_ProvideInteractorFactory create(SearchCriteriaModule module,
      Provider<SearchCriteriaRepository> searchCriteriaRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ResourceProviderService> resourceProviderServiceProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new SearchCriteriaModule_ProvideInteractorFactory(module, searchCriteriaRepositoryProvider, userRepositoryProvider, resourceProviderServiceProvider, schedulersProvider);
  }

  public static SearchCriteriaInteractor proxyProvideInteractor(SearchCriteriaModule instance,
      SearchCriteriaRepository searchCriteriaRepository, UserRepository userRepository,
      ResourceProviderService resourceProviderService, SchedulersProvider schedulersProvider) {
    // If provideInteractor returns null, checkNotNull throws NullPointerException with this
    // message rather than letting null reach an injection site.
    return Preconditions.checkNotNull(instance.provideInteractor(searchCriteriaRepository, userRepository, resourceProviderService, schedulersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
