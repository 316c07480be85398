/*
 * Assembles GetAbonementDependencies from eight inputs: a Context, PaymentsApiService,
 * BelreviaBilling, MyProfileFeatureApi, EventsLoggerFeatureApi, DebugLoggerFeatureApi,
 * DispatchersProvider and a Cicerone Router. The instance holds GetAbonementModule and one
 * provider per input. get() passes them to the static provideWithProviders, which resolves all
 * eight and calls proxyProvide with the values. proxyProvide invokes
 * GetAbonementModule.provideGetAbonementDependencies and throws instead of returning null. Nothing
 * is cached here, so each get() resolves every provider again and calls the module again.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import com.github.terrakok.cicerone.Router;

import belrevia.core.network.api.member_payments.PaymentsApiService;
import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.debug_logger.api.DebugLoggerFeatureApi;
import belrevia.feature.event_logging.api.EventsLoggerFeatureApi;
import belrevia.feature.get_abonement.impl.di.GetAbonementDependencies;
import belrevia.feature.inapp_billing.api.utils.BelreviaBilling;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GetAbonementModule_ProvideGetAbonementDependenciesFactory implements Factory<GetAbonementDependencies> {
  private final GetAbonementModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PaymentsApiService> paymentsApiServiceProvider;

  private final Provider<BelreviaBilling> belreviaBillingProvider;

  private final Provider<MyProfileFeatureApi> myProfileApiProvider;

  private final Provider<EventsLoggerFeatureApi> eventsLoggerApiProvider;

  private final Provider<DebugLoggerFeatureApi> debugLoggerApiProvider;

  /**
   * A Provider wrapping a DispatchersProvider. The value is obtained with get() in
   * provideWithProviders, like every other input.
   */
  private final Provider<DispatchersProvider> dispatchersProvider;

  /**
   * Provider of the Cicerone Router, which is passed as the last module argument.
   */
  private final Provider<Router> routerProvider;

  /**
   * Saves the module and the eight providers without reading any of them. Construction only
   * assigns fields, so a missing or throwing binding surfaces at get().
   */
  public GetAbonementModule_ProvideGetAbonementDependenciesFactory(GetAbonementModule module,
      Provider<Context> contextProvider,
      Provider<PaymentsApiService> paymentsApiServiceProvider,
      Provider<BelreviaBilling> belreviaBillingProvider,
      Provider<MyProfileFeatureApi> myProfileApiProvider,
      Provider<EventsLoggerFeatureApi> eventsLoggerApiProvider,
      Provider<DebugLoggerFeatureApi> debugLoggerApiProvider,
      Provider<DispatchersProvider> dispatchersProvider, Provider<Router> routerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.paymentsApiServiceProvider = paymentsApiServiceProvider;
    this.belreviaBillingProvider = belreviaBillingProvider;
    this.myProfileApiProvider = myProfileApiProvider;
    this.eventsLoggerApiProvider = eventsLoggerApiProvider;
    this.debugLoggerApiProvider = debugLoggerApiProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public GetAbonementDependencies get() {
    return provideWithProviders(module, contextProvider, paymentsApiServiceProvider, belreviaBillingProvider, myProfileApiProvider, eventsLoggerApiProvider, debugLoggerApiProvider, dispatchersProvider, routerProvider);
  }

  /**
   * Static counterpart of the constructor, taking the same arguments in the same order and adding
   * no checks.
   */
  public static GetAbonementModule_ProvideGetAbonementDependenciesFactory create(
      GetAbonementModule module, Provider<Context> contextProvider,
      Provider<PaymentsApiService> paymentsApiServiceProvider,
      Provider<BelreviaBilling> belreviaBillingProvider,
      Provider<MyProfileFeatureApi> myProfileApiProvider,
      Provider<EventsLoggerFeatureApi> eventsLoggerApiProvider,
      Provider<DebugLoggerFeatureApi> debugLoggerApiProvider,
      Provider<DispatchersProvider> dispatchersProvider, Provider<Router> routerProvider) {
    return new GetAbonementModule_ProvideGetAbonementDependenciesFactory(module, contextProvider, paymentsApiServiceProvider, belreviaBillingProvider, myProfileApiProvider, eventsLoggerApiProvider, debugLoggerApiProvider, dispatchersProvider, routerProvider);
  }

  public static GetAbonementDependencies provideWithProviders(GetAbonementModule instance,
      Provider<Context> contextProvider,
      Provider<PaymentsApiService> paymentsApiServiceProvider,
      Provider<BelreviaBilling> belreviaBillingProvider,
      Provider<MyProfileFeatureApi> myProfileApiProvider,
      Provider<EventsLoggerFeatureApi> eventsLoggerApiProvider,
      Provider<DebugLoggerFeatureApi> debugLoggerApiProvider,
      Provider<DispatchersProvider> dispatchersProvider, Provider<Router> routerProvider) {
    // All eight providers are read in argument order before the module is called. If, say, the
    // billing provider throws, the profile, logger, dispatcher and router providers are never read
    // and no dependencies object is built.
    return proxyProvide(instance, contextProvider.get(), paymentsApiServiceProvider.get(), belreviaBillingProvider.get(), myProfileApiProvider.get(), eventsLoggerApiProvider.get(), debugLoggerApiProvider.get(), dispatchersProvider.get(), routerProvider.get());
  }

  public static GetAbonementDependencies proxyProvide(GetAbonementModule instance, Context context,
      PaymentsApiService paymentsApiService, BelreviaBilling belreviaBilling,
      MyProfileFeatureApi myProfileApi, EventsLoggerFeatureApi eventsLoggerApi,
      DebugLoggerFeatureApi debugLoggerApi, DispatchersProvider dispatchersProvider,
      Router router) {
    // Passes the eight values straight through in the order received. A null result raises
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.provideGetAbonementDependencies(context, paymentsApiService, belreviaBilling, myProfileApi, eventsLoggerApi, debugLoggerApi, dispatchersProvider, router),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
