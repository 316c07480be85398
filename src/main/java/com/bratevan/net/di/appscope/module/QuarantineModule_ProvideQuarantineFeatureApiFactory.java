/*
 * Builds QuarantineFeatureApi from QuarantinePopupFeatureDependencies. get() and provideInstance
 * resolve the dependency provider and pass the value to proxyProvide, which delegates to
 * QuarantineModule.provideQuarantineFeatureApi and refuses a null result.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.feature.quarantine.api.QuarantineFeatureApi;
import belrevia.feature.quarantine.impl.di.QuarantinePopupFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuarantineModule_ProvideQuarantineFeatureApiFactory implements Factory<QuarantineFeatureApi> {
  private QuarantineModule module;

  /**
   * Resolved again on every get(). Whether the same dependencies object comes back each time
   * depends on the provider, not on this class.
   */
  private Provider<QuarantinePopupFeatureDependencies> dependenciesProvider;

  public QuarantineModule_ProvideQuarantineFeatureApiFactory(QuarantineModule module,
      Provider<QuarantinePopupFeatureDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static QuarantineModule_ProvideQuarantineFeatureApiFactory create(QuarantineModule module,
      Provider<QuarantinePopupFeatureDependencies> dependenciesProvider) {
    return new QuarantineModule_ProvideQuarantineFeatureApiFactory(module, dependenciesProvider);
  }

  @Override
  public QuarantineFeatureApi get() {
    return proxyProvide(module, dependenciesProvider.get());
  }

  public static QuarantineFeatureApi provideInstance(QuarantineModule instance,
      Provider<QuarantinePopupFeatureDependencies> dependenciesProvider) {
    return proxyProvide(instance, dependenciesProvider.get());
  }

  public static QuarantineFeatureApi proxyProvide(QuarantineModule instance,
      QuarantinePopupFeatureDependencies dependencies) {
    // A null return from the module throws NullPointerException here, with a message naming the
    // @Provides contract.
    return Preconditions.checkNotNull(instance.provideQuarantineFeatureApi(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
