/*
 * Builds SmsRetrievedFeatureDependencies from a Context and an AppEventsFeatureApi by calling
 * AndroidModule's provideSmsRetrieverFeatureDependencies. Both inputs are held as providers and
 * resolved only when get or provideInstance runs, the Context first and then the app-events API. A
 * null result from the module is rejected with a NullPointerException.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.sms_retrieved.impl.di.SmsRetrievedFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideSmsRetrieverFeatureDependenciesFactory implements Factory<SmsRetrievedFeatureDependencies> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  /**
   * This app-events API is the second input. The same type also feeds the my-profile, app-settings
   * and daily-reward factories in this document.
   */
  private final Provider<AppEventsFeatureApi> appEventsFeatureApiProvider;

  public AndroidModule_ProvideSmsRetrieverFeatureDependenciesFactory(AndroidModule module,
      Provider<Context> contextProvider,
      Provider<AppEventsFeatureApi> appEventsFeatureApiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appEventsFeatureApiProvider = appEventsFeatureApiProvider;
  }

  @Override
  public SmsRetrievedFeatureDependencies get() {
    // The Context is resolved before the app-events API. If the Context provider throws, the
    // second provider is never queried.
    return provideSmsRetrieverFeatureDependencies(module, contextProvider.get(), appEventsFeatureApiProvider.get());
  }

  public static AndroidModule_ProvideSmsRetrieverFeatureDependenciesFactory create(
      AndroidModule module, Provider<Context> contextProvider,
      Provider<AppEventsFeatureApi> appEventsFeatureApiProvider) {
    return new AndroidModule_ProvideSmsRetrieverFeatureDependenciesFactory(module, contextProvider, appEventsFeatureApiProvider);
  }

  public static SmsRetrievedFeatureDependencies provideInstance(
      AndroidModule instance, Provider<Context> contextProvider,
      Provider<AppEventsFeatureApi> appEventsFeatureApiProvider) {
    // Same evaluation order as get, with the module and providers passed in instead of read from
    // fields.
    return provideSmsRetrieverFeatureDependencies(instance, contextProvider.get(), appEventsFeatureApiProvider.get());
  }

  public static SmsRetrievedFeatureDependencies provideSmsRetrieverFeatureDependencies(
      AndroidModule instance, Context context, AppEventsFeatureApi appEventsFeatureApi) {
    // Returns the module's result unchanged when it is non-null.
    return Preconditions.checkNotNull(instance.provideSmsRetrieverFeatureDependencies(context, appEventsFeatureApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
