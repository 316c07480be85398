/*
 * Produces an SmsRetrievedFeatureApi by passing the SmsRetrievedFeatureDependencies from its
 * provider to AndroidModule's provideSmsRetrieverFeatureApi. get and provideInstance differ only
 * in whether the module and provider come from fields or from arguments. The next factory in this
 * document produces the SmsRetrievedFeatureDependencies type consumed here.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.feature.sms_retrieved.api.SmsRetrievedFeatureApi;
import belrevia.feature.sms_retrieved.impl.di.SmsRetrievedFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideSmsRetrieverFeatureApiFactory implements Factory<SmsRetrievedFeatureApi> {
  private final AndroidModule module;

  /**
   * This is the only input; it is resolved when a value is requested, not when the factory is
   * built.
   */
  private final Provider<SmsRetrievedFeatureDependencies> smsRetrievedFeatureDependenciesProvider;

  public AndroidModule_ProvideSmsRetrieverFeatureApiFactory(AndroidModule module,
      Provider<SmsRetrievedFeatureDependencies> smsRetrievedFeatureDependenciesProvider) {
    this.module = module;
    this.smsRetrievedFeatureDependenciesProvider = smsRetrievedFeatureDependenciesProvider;
  }

  @Override
  public SmsRetrievedFeatureApi get() {
    // The provider is queried on each call. An exception from it propagates, and the module is not
    // called.
    return provideSmsRetrieverFeatureApi(module, smsRetrievedFeatureDependenciesProvider.get());
  }

  public static AndroidModule_ProvideSmsRetrieverFeatureApiFactory create(AndroidModule module,
      Provider<SmsRetrievedFeatureDependencies> smsRetrievedFeatureDependenciesProvider) {
    return new AndroidModule_ProvideSmsRetrieverFeatureApiFactory(module, smsRetrievedFeatureDependenciesProvider);
  }

  public static SmsRetrievedFeatureApi provideInstance(AndroidModule instance,
      Provider<SmsRetrievedFeatureDependencies> smsRetrievedFeatureDependenciesProvider) {
    return provideSmsRetrieverFeatureApi(instance, smsRetrievedFeatureDependenciesProvider.get());
  }

  public static SmsRetrievedFeatureApi provideSmsRetrieverFeatureApi(AndroidModule instance,
      SmsRetrievedFeatureDependencies smsRetrievedFeatureDependencies) {
    // If the module returns a null API, this turns it into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideSmsRetrieverFeatureApi(smsRetrievedFeatureDependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
