/*
 * Assembles GetCoinsDependencies from eight inputs: a Context, MyProfileFeatureApi,
 * InAppBillingFeatureApi, AdvertisingRepository, PopupsFeatureApi, NewEventsCounterFeatureApi,
 * DispatchersProvider and a Cicerone Router. GetCoinsModule and one provider per input are stored
 * at construction. get() passes them to provideWithProviders, which resolves all eight and
 * forwards the values to proxyProvide. proxyProvide calls
 * GetCoinsModule.provideGetCoinsDependencies and throws rather than return null. Each get()
 * repeats the whole resolution and module call, since this factory keeps no result.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import com.github.terrakok.cicerone.Router;

import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.advertising.api.domain.AdvertisingRepository;
import belrevia.feature.inapp_billing.api.InAppBillingFeatureApi;
import belrevia.feature.inapp_billing.impl.di.GetCoinsDependencies;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;
import belrevia.feature.new_events_counter.api.NewEventsCounterFeatureApi;
import belrevia.feature.popups.api.PopupsFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GetCoinsModule_ProvideGetCoinsDependenciesFactory implements Factory<GetCoinsDependencies> {
  private final GetCoinsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MyProfileFeatureApi> myProfileApiProvider;

  private final Provider<InAppBillingFeatureApi> inAppBillingApiProvider;

  /**
   * Supplies the AdvertisingRepository passed as the fourth module argument.
   */
  private final Provider<AdvertisingRepository> advertisingRepositoryProvider;

  private final Provider<PopupsFeatureApi> popupsApiProvider;

  private final Provider<NewEventsCounterFeatureApi> newEventsCounterApiProvider;

  /**
   * Holds a Provider of the DispatchersProvider type, resolved with get() like the other inputs.
   */
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<Router> routerProvider;

  /**
   * Stores references only. No provider is read, so construction succeeds even if a binding would
   * throw, and the failure appears at the first get().
   */
  public GetCoinsModule_ProvideGetCoinsDependenciesFactory(GetCoinsModule module,
      Provider<Context> contextProvider, Provider<MyProfileFeatureApi> myProfileApiProvider,
      Provider<InAppBillingFeatureApi> inAppBillingApiProvider,
      Provider<AdvertisingRepository> advertisingRepositoryProvider,
      Provider<PopupsFeatureApi> popupsApiProvider,
      Provider<NewEventsCounterFeatureApi> newEventsCounterApiProvider,
      Provider<DispatchersProvider> dispatchersProvider, Provider<Router> routerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.myProfileApiProvider = myProfileApiProvider;
    this.inAppBillingApiProvider = inAppBillingApiProvider;
    this.advertisingRepositoryProvider = advertisingRepositoryProvider;
    this.popupsApiProvider = popupsApiProvider;
    this.newEventsCounterApiProvider = newEventsCounterApiProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public GetCoinsDependencies get() {
    return provideWithProviders(module, contextProvider, myProfileApiProvider, inAppBillingApiProvider, advertisingRepositoryProvider, popupsApiProvider, newEventsCounterApiProvider, dispatchersProvider, routerProvider);
  }

  /**
   * Static entry point equivalent to the constructor, with identical argument order.
   */
  public static GetCoinsModule_ProvideGetCoinsDependenciesFactory create(GetCoinsModule module,
      Provider<Context> contextProvider, Provider<MyProfileFeatureApi> myProfileApiProvider,
      Provider<InAppBillingFeatureApi> inAppBillingApiProvider,
      Provider<AdvertisingRepository> advertisingRepositoryProvider,
      Provider<PopupsFeatureApi> popupsApiProvider,
      Provider<NewEventsCounterFeatureApi> newEventsCounterApiProvider,
      Provider<DispatchersProvider> dispatchersProvider, Provider<Router> routerProvider) {
    return new GetCoinsModule_ProvideGetCoinsDependenciesFactory(module, contextProvider, myProfileApiProvider, inAppBillingApiProvider, advertisingRepositoryProvider, popupsApiProvider, newEventsCounterApiProvider, dispatchersProvider, routerProvider);
  }

  public static GetCoinsDependencies provideWithProviders(GetCoinsModule instance,
      Provider<Context> contextProvider, Provider<MyProfileFeatureApi> myProfileApiProvider,
      Provider<InAppBillingFeatureApi> inAppBillingApiProvider,
      Provider<AdvertisingRepository> advertisingRepositoryProvider,
      Provider<PopupsFeatureApi> popupsApiProvider,
      Provider<NewEventsCounterFeatureApi> newEventsCounterApiProvider,
      Provider<DispatchersProvider> dispatchersProvider, Provider<Router> routerProvider) {
    // Providers are read left to right before the module runs. For example, if the popups provider
    // throws, the events counter, dispatchers and router providers are never read and the module
    // is not called.
    return proxyProvide(instance, contextProvider.get(), myProfileApiProvider.get(), inAppBillingApiProvider.get(), advertisingRepositoryProvider.get(), popupsApiProvider.get(), newEventsCounterApiProvider.get(), dispatchersProvider.get(), routerProvider.get());
  }

  public static GetCoinsDependencies proxyProvide(GetCoinsModule instance, Context context,
      MyProfileFeatureApi myProfileApi, InAppBillingFeatureApi inAppBillingApi,
      AdvertisingRepository advertisingRepository, PopupsFeatureApi popupsApi,
      NewEventsCounterFeatureApi newEventsCounterApi, DispatchersProvider dispatchersProvider,
      Router router) {
    // The eight values reach the module in the order received. A null result raises
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.provideGetCoinsDependencies(context, myProfileApi, inAppBillingApi, advertisingRepository, popupsApi, newEventsCounterApi, dispatchersProvider, router),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
