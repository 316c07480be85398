/*
 * Produces a PushNotificationsFeatureApi by fetching PushNotificationsFeatureDependencies from its
 * provider and passing them to AndroidModule's providePushNotificationsFeatureApi, which must not
 * return null. The next factory in this document produces the same
 * PushNotificationsFeatureDependencies type that this one consumes. get reads the module and
 * provider from fields, while provideInstance takes them as arguments; both end in the static
 * method.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.feature.push_notifications.api.PushNotificationsFeatureApi;
import belrevia.feature.push_notifications.impl.di.PushNotificationsFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvidePushNotificationsFeatureApiFactory implements Factory<PushNotificationsFeatureApi> {
  private final AndroidModule module;

  private final Provider<PushNotificationsFeatureDependencies> pushNotificationsFeatureDependenciesProvider;

  public AndroidModule_ProvidePushNotificationsFeatureApiFactory(AndroidModule module,
      Provider<PushNotificationsFeatureDependencies> pushNotificationsFeatureDependenciesProvider) {
    this.module = module;
    this.pushNotificationsFeatureDependenciesProvider = pushNotificationsFeatureDependenciesProvider;
  }

  @Override
  public PushNotificationsFeatureApi get() {
    // The dependencies provider is queried on every call and this factory caches nothing. Whether
    // the same API instance comes back depends on the provider and the module.
    return providePushNotificationsFeatureApi(module, pushNotificationsFeatureDependenciesProvider.get());
  }

  public static AndroidModule_ProvidePushNotificationsFeatureApiFactory create(AndroidModule module,
      Provider<PushNotificationsFeatureDependencies> pushNotificationsFeatureDependenciesProvider) {
    return new AndroidModule_ProvidePushNotificationsFeatureApiFactory(module, pushNotificationsFeatureDependenciesProvider);
  }

  public static PushNotificationsFeatureApi provideInstance(AndroidModule instance,
      Provider<PushNotificationsFeatureDependencies> pushNotificationsFeatureDependenciesProvider) {
    return providePushNotificationsFeatureApi(instance, pushNotificationsFeatureDependenciesProvider.get());
  }

  public static PushNotificationsFeatureApi providePushNotificationsFeatureApi(AndroidModule instance,
      PushNotificationsFeatureDependencies pushNotificationsFeatureDependencies) {
    // If the module returns null, this throws a NullPointerException with this message instead of
    // returning a null API.
    return Preconditions.checkNotNull(instance.providePushNotificationsFeatureApi(pushNotificationsFeatureDependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
