/*
 * Exposes InAppBillingFeatureDependencies under the wider BaseDependencies type by passing them to
 * InAppBillingModule.provideBaseDependencies. The static method name mentions a map, but nothing
 * in this class builds or touches a map. get() and provideInstance both fetch the dependencies
 * from the provider and end in provideInAppBillingDependenciesIntoMap, which throws a
 * NullPointerException with the given message if the module returns null.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.module_injector.BaseDependencies;

import belrevia.feature.inapp_billing.impl.di.InAppBillingFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InAppBillingModule_ProvideInAppBillingFeatureDependenciesIntoMapFactory implements Factory<BaseDependencies> {
  private final InAppBillingModule module;

  private final Provider<InAppBillingFeatureDependencies> dependenciesProvider;

  public InAppBillingModule_ProvideInAppBillingFeatureDependenciesIntoMapFactory(
      InAppBillingModule module,
      Provider<InAppBillingFeatureDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public BaseDependencies get() {
    return provideInAppBillingDependenciesIntoMap(module, dependenciesProvider.get());
  }

  public static InAppBillingModule_ProvideInAppBillingFeatureDependenciesIntoMapFactory create(
      InAppBillingModule module,
      Provider<InAppBillingFeatureDependencies> dependenciesProvider) {
    return new InAppBillingModule_ProvideInAppBillingFeatureDependenciesIntoMapFactory(module, dependenciesProvider);
  }

  public static BaseDependencies provideInstance(InAppBillingModule instance,
      Provider<InAppBillingFeatureDependencies> dependenciesProvider) {
    return provideInAppBillingDependenciesIntoMap(instance, dependenciesProvider.get());
  }

  public static BaseDependencies provideInAppBillingDependenciesIntoMap(InAppBillingModule instance,
      InAppBillingFeatureDependencies dependencies) {
    // The module method called here is provideBaseDependencies, whose name differs from this
    // static method's. Search by the module's method name when tracing where the value is built.
    return Preconditions.checkNotNull(instance.provideBaseDependencies(dependencies),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
