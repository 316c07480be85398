/*
 * Assembles SearchCriteriaDependencies from five collaborators: a Context, the core network API,
 * the app events API, the application coroutine scope and the dispatchers provider. get() and
 * provideInstance resolve each provider once per call and pass the values to proxyProvide.
 * proxyProvide calls SearchCriteriaModule.provideSearchCriteriaDependencies and rejects null. The
 * other SearchCriteriaModule factories in this package take a Provider of this same result type.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import belrevia.core.network.api.CoreNetworkApi;
import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.search_criteria.impl.di.SearchCriteriaDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchCriteriaModule_ProvideSearchCriteriaDependenciesFactory implements Factory<SearchCriteriaDependencies> {
  private final SearchCriteriaModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CoreNetworkApi> coreNetworkApiProvider;

  private final Provider<AppEventsFeatureApi> appEventsFeatureApiProvider;

  private final Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider;

  /**
   * In every signature here the coroutine scope provider comes before the dispatchers provider,
   * the reverse of the order in the popups factory.
   */
  private final Provider<DispatchersProvider> dispatchersProviderProvider;

  /**
   * Keeps the providers unresolved, so creating the factory touches none of the collaborators;
   * resolution waits until get().
   */
  public SearchCriteriaModule_ProvideSearchCriteriaDependenciesFactory(
      SearchCriteriaModule module, Provider<Context> contextProvider,
      Provider<CoreNetworkApi> coreNetworkApiProvider,
      Provider<AppEventsFeatureApi> appEventsFeatureApiProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.coreNetworkApiProvider = coreNetworkApiProvider;
    this.appEventsFeatureApiProvider = appEventsFeatureApiProvider;
    this.applicationCoroutineScopeProvider = applicationCoroutineScopeProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
  }

  /**
   * Evaluates the five providers left to right on each call; nothing from an earlier call is
   * reused.
   */
  @Override
  public SearchCriteriaDependencies get() {
    return proxyProvide(module, contextProvider.get(), coreNetworkApiProvider.get(), appEventsFeatureApiProvider.get(), applicationCoroutineScopeProvider.get(), dispatchersProviderProvider.get());
  }

  /**
   * Returns a new factory per call, bound to the same module and providers the constructor would
   * take.
   */
  public static SearchCriteriaModule_ProvideSearchCriteriaDependenciesFactory create(
      SearchCriteriaModule module, Provider<Context> contextProvider,
      Provider<CoreNetworkApi> coreNetworkApiProvider,
      Provider<AppEventsFeatureApi> appEventsFeatureApiProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider) {
    return new SearchCriteriaModule_ProvideSearchCriteriaDependenciesFactory(module, contextProvider, coreNetworkApiProvider, appEventsFeatureApiProvider, applicationCoroutineScopeProvider, dispatchersProviderProvider);
  }

  /**
   * Static path with an explicit module that resolves the providers exactly as get() does.
   */
  public static SearchCriteriaDependencies provideInstance(SearchCriteriaModule instance,
      Provider<Context> contextProvider, Provider<CoreNetworkApi> coreNetworkApiProvider,
      Provider<AppEventsFeatureApi> appEventsFeatureApiProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider) {
    return proxyProvide(instance, contextProvider.get(), coreNetworkApiProvider.get(), appEventsFeatureApiProvider.get(), applicationCoroutineScopeProvider.get(), dispatchersProviderProvider.get());
  }

  /**
   * Receives resolved values, for callers that already hold the objects and need no Provider
   * wrapping.
   */
  public static SearchCriteriaDependencies proxyProvide(SearchCriteriaModule instance,
      Context context, CoreNetworkApi coreNetworkApi, AppEventsFeatureApi appEventsFeatureApi,
      ApplicationCoroutineScope applicationCoroutineScope,
      DispatchersProvider dispatchersProvider) {
    // Throws NullPointerException with this message if the module returns null. A missing
    // dependencies object is thus caught at creation rather than inside the search criteria
    // feature.
    return Preconditions.checkNotNull(instance.provideSearchCriteriaDependencies(context, coreNetworkApi, appEventsFeatureApi, applicationCoroutineScope, dispatchersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
