/*
 * Assembles TrialTariffPopupFeatureDependencies from a Context plus three feature APIs:
 * my-profile, in-app billing and popups. get() and provideInstance resolve the four providers in
 * that order on every call. They pass the values to proxyProvide, which calls
 * TrialTariffPopupModule.provideTrialTariffPopupFeatureDependencies and throws if it returns null.
 * Unlike the popups dependencies factory, this one takes a finished PopupsFeatureApi as input
 * rather than low-level collaborators. The other TrialTariffPopupModule factories in this package
 * take a Provider of this same result type.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import belrevia.feature.inapp_billing.api.InAppBillingFeatureApi;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;
import belrevia.feature.popups.api.PopupsFeatureApi;
import belrevia.feature.trial_tariff_popup.impl.di.TrialTariffPopupFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrialTariffPopupModule_ProvideTrialTariffPopupFeatureDependenciesFactory implements Factory<TrialTariffPopupFeatureDependencies> {
  private final TrialTariffPopupModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MyProfileFeatureApi> myProfileFeatureApiProvider;

  private final Provider<InAppBillingFeatureApi> inAppBillingFeatureApiProvider;

  /**
   * Resolved on each get() like the others; the popups API is not held between calls.
   */
  private final Provider<PopupsFeatureApi> popupsFeatureApiProvider;

  /**
   * Stores the module and the four providers without resolving any of them, so construction does
   * no profile, billing or popups work.
   */
  public TrialTariffPopupModule_ProvideTrialTariffPopupFeatureDependenciesFactory(
      TrialTariffPopupModule module, Provider<Context> contextProvider,
      Provider<MyProfileFeatureApi> myProfileFeatureApiProvider,
      Provider<InAppBillingFeatureApi> inAppBillingFeatureApiProvider,
      Provider<PopupsFeatureApi> popupsFeatureApiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.myProfileFeatureApiProvider = myProfileFeatureApiProvider;
    this.inAppBillingFeatureApiProvider = inAppBillingFeatureApiProvider;
    this.popupsFeatureApiProvider = popupsFeatureApiProvider;
  }

  @Override
  public TrialTariffPopupFeatureDependencies get() {
    // Evaluates the providers left to right: context, my-profile, in-app billing, then popups. Any
    // failure in an earlier provider stops the later ones from being called.
    return proxyProvide(module, contextProvider.get(), myProfileFeatureApiProvider.get(), inAppBillingFeatureApiProvider.get(), popupsFeatureApiProvider.get());
  }

  /**
   * Returns a new factory per call, binding the same module and providers the constructor takes.
   */
  public static TrialTariffPopupModule_ProvideTrialTariffPopupFeatureDependenciesFactory create(
      TrialTariffPopupModule module, Provider<Context> contextProvider,
      Provider<MyProfileFeatureApi> myProfileFeatureApiProvider,
      Provider<InAppBillingFeatureApi> inAppBillingFeatureApiProvider,
      Provider<PopupsFeatureApi> popupsFeatureApiProvider) {
    return new TrialTariffPopupModule_ProvideTrialTariffPopupFeatureDependenciesFactory(module, contextProvider, myProfileFeatureApiProvider, inAppBillingFeatureApiProvider, popupsFeatureApiProvider);
  }

  /**
   * Static counterpart of get() with the module passed in and the same provider order.
   */
  public static TrialTariffPopupFeatureDependencies provideInstance(
      TrialTariffPopupModule instance, Provider<Context> contextProvider,
      Provider<MyProfileFeatureApi> myProfileFeatureApiProvider,
      Provider<InAppBillingFeatureApi> inAppBillingFeatureApiProvider,
      Provider<PopupsFeatureApi> popupsFeatureApiProvider) {
    return proxyProvide(instance, contextProvider.get(), myProfileFeatureApiProvider.get(), inAppBillingFeatureApiProvider.get(), popupsFeatureApiProvider.get());
  }

  /**
   * Receives already resolved values, for callers holding the objects directly.
   */
  public static TrialTariffPopupFeatureDependencies proxyProvide(
      TrialTariffPopupModule instance, Context context, MyProfileFeatureApi myProfileFeatureApi,
      InAppBillingFeatureApi inAppBillingFeatureApi, PopupsFeatureApi popupsFeatureApi) {
    // checkNotNull hands back a non-null result unchanged and otherwise throws
    // NullPointerException with this message, so a null from the module is caught before reaching
    // the trial tariff popup feature.
    return Preconditions.checkNotNull(instance.provideTrialTariffPopupFeatureDependencies(context, myProfileFeatureApi, inAppBillingFeatureApi, popupsFeatureApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
