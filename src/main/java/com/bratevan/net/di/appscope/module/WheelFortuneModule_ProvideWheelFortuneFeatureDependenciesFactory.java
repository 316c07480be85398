/*
 * Assembles the WheelFortuneDependencies object from seven app-level services: an Android Context,
 * the profile, billing, core network and app-events feature APIs, a Cicerone Router and a
 * DispatchersProvider. Each service arrives through its own provider, held in a final field. get
 * resolves all seven in a fixed order and passes them to
 * WheelFortuneModule.provideWheelFortuneFeatureDependencies. The resulting type is the one the
 * BaseDependencies factory above takes as its provider parameter.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import com.github.terrakok.cicerone.Router;

import belrevia.core.network.api.CoreNetworkApi;
import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.daily_reward.impl.di.wheel_fortune.WheelFortuneDependencies;
import belrevia.feature.inapp_billing.api.InAppBillingFeatureApi;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WheelFortuneModule_ProvideWheelFortuneFeatureDependenciesFactory implements Factory<belrevia.feature.daily_reward.impl.di.wheel_fortune.WheelFortuneDependencies> {
  /**
   * The module's provideWheelFortuneFeatureDependencies does the actual construction; this class
   * only gathers its arguments.
   */
  private final WheelFortuneModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MyProfileFeatureApi> myProfileFeatureApiProvider;

  private final Provider<InAppBillingFeatureApi> inAppBillingFeatureApiProvider;

  private final Provider<CoreNetworkApi> coreNetworkApiProvider;

  private final Provider<AppEventsFeatureApi> appEventsFeatureApiProvider;

  private final Provider<Router> routerProvider;

  /**
   * Although it is named dispatchersProvider, this is a javax Provider of a DispatchersProvider,
   * so calling get on it yields the dispatchers object itself.
   */
  private final Provider<DispatchersProvider> dispatchersProvider;

  /**
   * The parameters here, in create and in provideInstance follow the order in which get later
   * resolves the providers. All seven provider types differ, so passing two of them in swapped
   * positions fails to compile rather than silently misrouting a service.
   */
  public WheelFortuneModule_ProvideWheelFortuneFeatureDependenciesFactory(
      WheelFortuneModule module, Provider<Context> contextProvider,
      Provider<MyProfileFeatureApi> myProfileFeatureApiProvider,
      Provider<InAppBillingFeatureApi> inAppBillingFeatureApiProvider,
      Provider<CoreNetworkApi> coreNetworkApiProvider,
      Provider<AppEventsFeatureApi> appEventsFeatureApiProvider,
      Provider<Router> routerProvider, Provider<DispatchersProvider> dispatchersProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.myProfileFeatureApiProvider = myProfileFeatureApiProvider;
    this.inAppBillingFeatureApiProvider = inAppBillingFeatureApiProvider;
    this.coreNetworkApiProvider = coreNetworkApiProvider;
    this.appEventsFeatureApiProvider = appEventsFeatureApiProvider;
    this.routerProvider = routerProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public belrevia.feature.daily_reward.impl.di.wheel_fortune.WheelFortuneDependencies get() {
    // Every call resolves all seven providers and calls the module method again; nothing is cached
    // in this class.
    return provideWheelFortuneFeatureDependencies(module, contextProvider.get(), myProfileFeatureApiProvider.get(), inAppBillingFeatureApiProvider.get(), coreNetworkApiProvider.get(), appEventsFeatureApiProvider.get(), routerProvider.get(), dispatchersProvider.get());
  }

  public static WheelFortuneModule_ProvideWheelFortuneFeatureDependenciesFactory create(
      WheelFortuneModule module, Provider<Context> contextProvider,
      Provider<MyProfileFeatureApi> myProfileFeatureApiProvider,
      Provider<InAppBillingFeatureApi> inAppBillingFeatureApiProvider,
      Provider<CoreNetworkApi> coreNetworkApiProvider,
      Provider<AppEventsFeatureApi> appEventsFeatureApiProvider,
      Provider<Router> routerProvider, Provider<DispatchersProvider> dispatchersProvider) {
    return new WheelFortuneModule_ProvideWheelFortuneFeatureDependenciesFactory(module, contextProvider, myProfileFeatureApiProvider, inAppBillingFeatureApiProvider, coreNetworkApiProvider, appEventsFeatureApiProvider, routerProvider, dispatchersProvider);
  }

  /**
   * Does the same work as get, for callers that hold the providers rather than this factory.
   */
  public static belrevia.feature.daily_reward.impl.di.wheel_fortune.WheelFortuneDependencies provideInstance(
      WheelFortuneModule instance, Provider<Context> contextProvider,
      Provider<MyProfileFeatureApi> myProfileFeatureApiProvider,
      Provider<InAppBillingFeatureApi> inAppBillingFeatureApiProvider,
      Provider<CoreNetworkApi> coreNetworkApiProvider,
      Provider<AppEventsFeatureApi> appEventsFeatureApiProvider,
      Provider<Router> routerProvider, Provider<DispatchersProvider> dispatchersProvider) {
    return provideWheelFortuneFeatureDependencies(instance, contextProvider.get(), myProfileFeatureApiProvider.get(), inAppBillingFeatureApiProvider.get(), coreNetworkApiProvider.get(), appEventsFeatureApiProvider.get(), routerProvider.get(), dispatchersProvider.get());
  }

  public static belrevia.feature.daily_reward.impl.di.wheel_fortune.WheelFortuneDependencies provideWheelFortuneFeatureDependencies(
      WheelFortuneModule instance, Context context, MyProfileFeatureApi myProfileFeatureApi,
      InAppBillingFeatureApi inAppBillingFeatureApi, CoreNetworkApi coreNetworkApi,
      AppEventsFeatureApi appEventsFeatureApi, Router router,
      DispatchersProvider dispatchersProvider) {
    // Arguments are forwarded in the module method's parameter order. A null result throws a
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(instance.provideWheelFortuneFeatureDependencies(context, myProfileFeatureApi, inAppBillingFeatureApi, coreNetworkApi, appEventsFeatureApi, router, dispatchersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
