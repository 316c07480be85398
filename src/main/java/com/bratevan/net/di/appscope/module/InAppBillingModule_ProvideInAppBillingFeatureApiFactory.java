/*
 * Turns InAppBillingFeatureDependencies into the InAppBillingFeatureApi through
 * InAppBillingModule, after create() or the constructor has stored the module together with a
 * dependencies provider. get() and provideInstance resolve the provider and then delegate to
 * provideInAppBillingFeatureApi. That method is the single point that calls the module and rejects
 * a null result.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.feature.inapp_billing.api.InAppBillingFeatureApi;
import belrevia.feature.inapp_billing.impl.di.InAppBillingFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InAppBillingModule_ProvideInAppBillingFeatureApiFactory implements Factory<InAppBillingFeatureApi> {
  private final InAppBillingModule module;

  private final Provider<InAppBillingFeatureDependencies> dependenciesProvider;

  public InAppBillingModule_ProvideInAppBillingFeatureApiFactory(InAppBillingModule module,
      Provider<InAppBillingFeatureDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public InAppBillingFeatureApi get() {
    // Nothing is cached here: every call asks the provider again and invokes the module again.
    // Whether callers share one api therefore depends on the module or the provider.
    return provideInAppBillingFeatureApi(module, dependenciesProvider.get());
  }

  public static InAppBillingModule_ProvideInAppBillingFeatureApiFactory create(
      InAppBillingModule module,
      Provider<InAppBillingFeatureDependencies> dependenciesProvider) {
    return new InAppBillingModule_ProvideInAppBillingFeatureApiFactory(module, dependenciesProvider);
  }

  public static InAppBillingFeatureApi provideInstance(InAppBillingModule instance,
      Provider<InAppBillingFeatureDependencies> dependenciesProvider) {
    return provideInAppBillingFeatureApi(instance, dependenciesProvider.get());
  }

  public static InAppBillingFeatureApi provideInAppBillingFeatureApi(InAppBillingModule instance,
      InAppBillingFeatureDependencies dependencies) {
    // A null api from the module becomes a NullPointerException carrying the message below, so the
    // failure shows up here rather than later at a point of use.
    return Preconditions.checkNotNull(instance.provideInAppBillingFeatureApi(dependencies),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
