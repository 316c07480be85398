/*
 * Builds BelreviaBilling from an Android Context and an ActivityLifecycleProcessing, each supplied
 * by a raw provider passed to the constructor or to create.
 */
package belrevia.feature.inapp_billing.api.utils;

import android.content.Context;

import belrevia.feature.activity_manager.api.domain.ActivityLifecycleProcessing;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "cast"
})
public final class BelreviaBilling_Factory implements Factory<BelreviaBilling> {
  private final Provider contextProvider;

  private final Provider activityLifecycleProcessingProvider;

  public BelreviaBilling_Factory(Provider contextProvider,
      Provider activityLifecycleProcessingProvider) {
    this.contextProvider = contextProvider;
    this.activityLifecycleProcessingProvider = activityLifecycleProcessingProvider;
  }

  // Resolves both providers afresh on each call, so each get constructs a new BelreviaBilling from
  // whatever context and lifecycle objects the providers return at that moment.
  @Override
  public BelreviaBilling get() {
    return newInstance(contextProvider, activityLifecycleProcessingProvider);
  }

  public static BelreviaBilling_Factory create(Provider contextProvider,
      Provider activityLifecycleProcessingProvider) {
    return new BelreviaBilling_Factory(contextProvider, activityLifecycleProcessingProvider);
  }

  public static BelreviaBilling newInstance(Provider contextProvider,
      Provider activityLifecycleProcessingProvider) {
    // The context is resolved before the lifecycle processor; since the fields are untyped, a
    // provider of the wrong type fails here with a ClassCastException.
    return new BelreviaBilling((Context) contextProvider.get(), (ActivityLifecycleProcessing) activityLifecycleProcessingProvider.get());
  }
}
