/*
 * Supplies a SearchFilterViewModelFactory, which the module builds from a SearchFilterInteractor
 * drawn from an injected Provider. get delegates to provideInstance, which resolves the interactor
 * and calls proxyProvideSearchFilterViewModelFactory for the module call and the null check.
 * Because each get resolves the interactor anew, requesting two view model factories also runs the
 * interactor provider twice.
 */
package com.bratevan.net.di.searchfilter;

import com.bratevan.net.business.searchfilter.SearchFilterInteractor;
import com.bratevan.net.presentation.searchfilter.SearchFilterViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchFilterModule_ProvideSearchFilterViewModelFactoryFactory implements Factory<SearchFilterViewModelFactory> {
  private final SearchFilterModule module;

  /**
   * Provider for the interactor passed to the module; it is read once per get call.
   */
  private final Provider<SearchFilterInteractor> searchFilterInteractorProvider;

  public SearchFilterModule_ProvideSearchFilterViewModelFactoryFactory(
      SearchFilterModule module, Provider<SearchFilterInteractor> searchFilterInteractorProvider) {
    this.module = module;
    this.searchFilterInteractorProvider = searchFilterInteractorProvider;
  }

  @Override
  public SearchFilterViewModelFactory get() {
    return provideInstance(module, searchFilterInteractorProvider);
  }

  public static SearchFilterViewModelFactory provideInstance(SearchFilterModule module,
      Provider<SearchFilterInteractor> searchFilterInteractorProvider) {
    // Resolving the interactor here, rather than in the constructor, defers whatever that provider
    // does until a view model factory is actually requested.
    return proxyProvideSearchFilterViewModelFactory(module, searchFilterInteractorProvider.get());
  }

  public static SearchFilterModule_ProvideSearchFilterViewModelFactoryFactory create(
      SearchFilterModule module, Provider<SearchFilterInteractor> searchFilterInteractorProvider) {
    return new SearchFilterModule_ProvideSearchFilterViewModelFactoryFactory(module, searchFilterInteractorProvider);
  }

  public static SearchFilterViewModelFactory proxyProvideSearchFilterViewModelFactory(
      SearchFilterModule instance, SearchFilterInteractor searchFilterInteractor) {
    return Preconditions.checkNotNull(instance.provideSearchFilterViewModelFactory(searchFilterInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
