/*
 * Creates SearchCriteriaDataSourceImpl objects from five providers: the search API service, the
 * global news data source, the application coroutine scope, the dispatchers and the Android
 * Context. get() forwards every stored provider to the static provideInstance, which resolves each
 * one and calls the constructor. The factory keeps no instance, so each get() builds a new data
 * source. The search-criteria component wraps it in DoubleCheck to keep one.
 */
package belrevia.feature.search_criteria.impl.data;

import android.content.Context;

import belrevia.core.network.api.search.SearchApiService;
import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchCriteriaDataSourceImpl_Factory implements Factory<SearchCriteriaDataSourceImpl> {
  private final Provider<SearchApiService> searchApiServiceProvider;

  private final Provider<GlobalNewsDataSource> globalNewsDataSourceProvider;

  private final Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider;

  private final Provider<DispatchersProvider> dispatchersProviderProvider;

  private final Provider<Context> contextProvider;

  /**
   * The parameter order matches create() and provideInstance(). All five are providers of distinct
   * types, so swapping two of them fails to compile.
   */
  public SearchCriteriaDataSourceImpl_Factory(Provider<SearchApiService> searchApiServiceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider, Provider<Context> contextProvider) {
    this.searchApiServiceProvider = searchApiServiceProvider;
    this.globalNewsDataSourceProvider = globalNewsDataSourceProvider;
    this.applicationCoroutineScopeProvider = applicationCoroutineScopeProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchCriteriaDataSourceImpl get() {
    // Delegates to the static method, so the component and any direct caller build instances the
    // same way.
    return provideInstance(searchApiServiceProvider, globalNewsDataSourceProvider, applicationCoroutineScopeProvider, dispatchersProviderProvider, contextProvider);
  }

  public static SearchCriteriaDataSourceImpl_Factory create(
      Provider<SearchApiService> searchApiServiceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider, Provider<Context> contextProvider) {
    return new SearchCriteriaDataSourceImpl_Factory(searchApiServiceProvider, globalNewsDataSourceProvider, applicationCoroutineScopeProvider, dispatchersProviderProvider, contextProvider);
  }

  public static SearchCriteriaDataSourceImpl provideInstance(
      Provider<SearchApiService> searchApiServiceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider, Provider<Context> contextProvider) {
    // Java evaluates arguments left to right, so the providers are resolved in constructor order.
    // If one throws, for example on a null dependency, construction stops before the later
    // providers are queried.
    return new SearchCriteriaDataSourceImpl(searchApiServiceProvider.get(), globalNewsDataSourceProvider.get(), applicationCoroutineScopeProvider.get(), dispatchersProviderProvider.get(), contextProvider.get());
  }
}
