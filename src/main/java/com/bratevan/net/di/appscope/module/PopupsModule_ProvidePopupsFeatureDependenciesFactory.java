/*
 * Supplies PopupsFeatureDependencies to Dagger by resolving six collaborators from their providers
 * and passing them to PopupsModule.providePopupsFeatureDependencies. The instance method get() and
 * the static provideInstance both resolve the providers in the same fixed order and end in
 * proxyProvide. proxyProvide is the single place that calls the module and rejects a null result.
 * No value is cached in this class, so each get() asks the module again.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import belrevia.core.network.api.CoreNetworkApi;
import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.feature.activity_manager.api.ActivityManagerFeatureApi;
import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.popups.impl.di.PopupsFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PopupsModule_ProvidePopupsFeatureDependenciesFactory implements Factory<PopupsFeatureDependencies> {
  /**
   * The module whose provide method builds the result on every get(). A null module is not caught
   * here; it fails with a NullPointerException only when get() or proxyProvide calls into it.
   */
  private final PopupsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CoreNetworkApi> coreNetworkApiProvider;

  private final Provider<AppEventsFeatureApi> appEventsFeatureApiProvider;

  private final Provider<DispatchersProvider> dispatchersProviderProvider;

  private final Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider;

  private final Provider<ActivityManagerFeatureApi> activityManagerFeatureApiProvider;

  /**
   * Stores the module and the six providers without resolving or checking them, so building the
   * factory has no side effects. A null provider only fails once get() calls it.
   */
  public PopupsModule_ProvidePopupsFeatureDependenciesFactory(PopupsModule module,
      Provider<Context> contextProvider, Provider<CoreNetworkApi> coreNetworkApiProvider,
      Provider<AppEventsFeatureApi> appEventsFeatureApiProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider,
      Provider<ActivityManagerFeatureApi> activityManagerFeatureApiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.coreNetworkApiProvider = coreNetworkApiProvider;
    this.appEventsFeatureApiProvider = appEventsFeatureApiProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
    this.applicationCoroutineScopeProvider = applicationCoroutineScopeProvider;
    this.activityManagerFeatureApiProvider = activityManagerFeatureApiProvider;
  }

  /**
   * Resolves the six providers left to right on each call: context, network, app events,
   * dispatchers, coroutine scope, then activity manager. Any side effects of those providers
   * therefore repeat per call.
   */
  @Override
  public PopupsFeatureDependencies get() {
    return proxyProvide(module, contextProvider.get(), coreNetworkApiProvider.get(), appEventsFeatureApiProvider.get(), dispatchersProviderProvider.get(), applicationCoroutineScopeProvider.get(), activityManagerFeatureApiProvider.get());
  }

  /**
   * Static counterpart of the constructor, returning a new factory on each call with the same
   * bindings.
   */
  public static PopupsModule_ProvidePopupsFeatureDependenciesFactory create(PopupsModule module,
      Provider<Context> contextProvider, Provider<CoreNetworkApi> coreNetworkApiProvider,
      Provider<AppEventsFeatureApi> appEventsFeatureApiProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider,
      Provider<ActivityManagerFeatureApi> activityManagerFeatureApiProvider) {
    return new PopupsModule_ProvidePopupsFeatureDependenciesFactory(module, contextProvider, coreNetworkApiProvider, appEventsFeatureApiProvider, dispatchersProviderProvider, applicationCoroutineScopeProvider, activityManagerFeatureApiProvider);
  }

  /**
   * Works like get() but takes the module as an argument, for callers that hold the providers
   * without a factory object.
   */
  public static PopupsFeatureDependencies provideInstance(PopupsModule instance,
      Provider<Context> contextProvider, Provider<CoreNetworkApi> coreNetworkApiProvider,
      Provider<AppEventsFeatureApi> appEventsFeatureApiProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider,
      Provider<ActivityManagerFeatureApi> activityManagerFeatureApiProvider) {
    return proxyProvide(instance, contextProvider.get(), coreNetworkApiProvider.get(), appEventsFeatureApiProvider.get(), dispatchersProviderProvider.get(), applicationCoroutineScopeProvider.get(), activityManagerFeatureApiProvider.get());
  }

  /**
   * Takes already resolved values, skipping the Provider layer; every path in this class ends
   * here.
   */
  public static PopupsFeatureDependencies proxyProvide(PopupsModule instance, Context context,
      CoreNetworkApi coreNetworkApi, AppEventsFeatureApi appEventsFeatureApi,
      DispatchersProvider dispatchersProvider,
      ApplicationCoroutineScope applicationCoroutineScope,
      ActivityManagerFeatureApi activityManagerFeatureApi) {
    // checkNotNull returns the module's result unchanged when it is non-null. Otherwise it throws
    // NullPointerException with this message, so a null from the module fails at creation rather
    // than later inside the popups feature.
    return Preconditions.checkNotNull(instance.providePopupsFeatureDependencies(context, coreNetworkApi, appEventsFeatureApi, dispatchersProvider, applicationCoroutineScope, activityManagerFeatureApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
