/*
 * Produces PushNotificationsFeatureDependencies from an Android Context. get or provideInstance
 * reads the Context provider and passes the value to AndroidModule's
 * providePushNotificationsFeatureDependencies. The static method wraps that call in a null check,
 * so a null result fails with a NullPointerException instead of being returned.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import belrevia.feature.push_notifications.impl.di.PushNotificationsFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvidePushNotificationsFeatureDependenciesFactory implements Factory<PushNotificationsFeatureDependencies> {
  private final AndroidModule module;

  /**
   * This Context is the only input, and it is fetched again on every get.
   */
  private final Provider<Context> contextProvider;

  public AndroidModule_ProvidePushNotificationsFeatureDependenciesFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PushNotificationsFeatureDependencies get() {
    // If the Context provider throws, the exception propagates and the module is never called.
    return providePushNotificationsFeatureDependencies(module, contextProvider.get());
  }

  public static AndroidModule_ProvidePushNotificationsFeatureDependenciesFactory create(
      AndroidModule module, Provider<Context> contextProvider) {
    return new AndroidModule_ProvidePushNotificationsFeatureDependenciesFactory(module, contextProvider);
  }

  public static PushNotificationsFeatureDependencies provideInstance(
      AndroidModule instance, Provider<Context> contextProvider) {
    return providePushNotificationsFeatureDependencies(instance, contextProvider.get());
  }

  public static PushNotificationsFeatureDependencies providePushNotificationsFeatureDependencies(
      AndroidModule instance, Context context) {
    // Throws a NullPointerException with this message when the module returns null; otherwise the
    // module's result is returned as is.
    return Preconditions.checkNotNull(instance.providePushNotificationsFeatureDependencies(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
