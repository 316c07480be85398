/*
 * Builds DailyRewardDependencies from six inputs: a Context, the my-profile feature API, the
 * in-app billing API, the app-events API, a DispatchersProvider and a Cicerone Router. Each input
 * is held as a provider and resolved left to right only when get or provideInstance runs. The
 * values are then passed in that order to DailyRewardModule's
 * provideDailyRewardFeatureDependencies. A null result is rejected with a NullPointerException.
 * The next factory in this document consumes this same DailyRewardDependencies type.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import com.github.terrakok.cicerone.Router;

import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.daily_reward.impl.di.DailyRewardDependencies;
import belrevia.feature.inapp_billing.api.InAppBillingFeatureApi;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DailyRewardModule_ProvideDailyRewardFeatureDependenciesFactory implements Factory<DailyRewardDependencies> {
  private final DailyRewardModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the MyProfileFeatureApi, which is the second argument to the module.
   */
  private final Provider<MyProfileFeatureApi> myProfileProvider;

  private final Provider<InAppBillingFeatureApi> inAppBillingFeatureApiProvider;

  private final Provider<AppEventsFeatureApi> appEventsFeatureApiProvider;

  /**
   * This field is a Provider of DispatchersProvider: dispatchersProvider.get() yields the
   * DispatchersProvider value, and the field is not that value itself.
   */
  private final Provider<DispatchersProvider> dispatchersProvider;

  /**
   * Supplies the Router, the last argument; it is resolved after all other inputs.
   */
  private final Provider<Router> routerProvider;

  /**
   * Stores the module and the six providers without calling any of them. This parameter order,
   * with the Router last, is also the order create and provideInstance use.
   */
  public DailyRewardModule_ProvideDailyRewardFeatureDependenciesFactory(DailyRewardModule module,
      Provider<Context> contextProvider, Provider<MyProfileFeatureApi> myProfileProvider,
      Provider<InAppBillingFeatureApi> inAppBillingFeatureApiProvider,
      Provider<AppEventsFeatureApi> appEventsFeatureApiProvider,
      Provider<DispatchersProvider> dispatchersProvider, Provider<Router> routerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.myProfileProvider = myProfileProvider;
    this.inAppBillingFeatureApiProvider = inAppBillingFeatureApiProvider;
    this.appEventsFeatureApiProvider = appEventsFeatureApiProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public DailyRewardDependencies get() {
    // Arguments are evaluated left to right, so the Context is fetched first and the Router last.
    // If any provider throws, the later ones are not queried and the module is never called.
    return provideDailyRewardFeatureDependencies(module, contextProvider.get(), myProfileProvider.get(), inAppBillingFeatureApiProvider.get(), appEventsFeatureApiProvider.get(), dispatchersProvider.get(), routerProvider.get());
  }

  public static DailyRewardModule_ProvideDailyRewardFeatureDependenciesFactory create(
      DailyRewardModule module, Provider<Context> contextProvider,
      Provider<MyProfileFeatureApi> myProfileProvider,
      Provider<InAppBillingFeatureApi> inAppBillingFeatureApiProvider,
      Provider<AppEventsFeatureApi> appEventsFeatureApiProvider,
      Provider<DispatchersProvider> dispatchersProvider, Provider<Router> routerProvider) {
    return new DailyRewardModule_ProvideDailyRewardFeatureDependenciesFactory(module, contextProvider, myProfileProvider,inAppBillingFeatureApiProvider, appEventsFeatureApiProvider, dispatchersProvider, routerProvider);
  }

  public static DailyRewardDependencies provideInstance(
      DailyRewardModule instance, Provider<Context> contextProvider,
      Provider<MyProfileFeatureApi> myProfileProvider,
      Provider<InAppBillingFeatureApi> inAppBillingFeatureApiProvider,
      Provider<AppEventsFeatureApi> appEventsFeatureApiProvider,
      Provider<DispatchersProvider> dispatchersProvider, Provider<Router> routerProvider) {
    // Same resolution order as get, using the module and providers passed as arguments.
    return provideDailyRewardFeatureDependencies(instance, contextProvider.get(), myProfileProvider.get(), inAppBillingFeatureApiProvider.get(), appEventsFeatureApiProvider.get(), dispatchersProvider.get(), routerProvider.get());
  }

  public static DailyRewardDependencies provideDailyRewardFeatureDependencies(
      DailyRewardModule instance, Context context, MyProfileFeatureApi myProfileFeatureApi, InAppBillingFeatureApi inAppBillingFeatureApi, AppEventsFeatureApi appEventsFeatureApi, DispatchersProvider dispatchersProvider, Router router) {
    // The Router is passed last, after the dispatchers value. A null return from the module
    // becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDailyRewardFeatureDependencies(context, myProfileFeatureApi, inAppBillingFeatureApi,appEventsFeatureApi,dispatchersProvider, router), "Cannot return null from a non-@Nullable @Provides method");
  }
}
