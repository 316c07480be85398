/*
 * Supplies a DeviceAccountsFeatureDependencies on demand by asking DeviceAccountsModule to build
 * it from a Context and an ActivityManagerFeatureApi. The instance holds the module and two
 * providers. get() hands them to the static provideWithProviders, which resolves both providers
 * and passes the values to proxyProvide, where the module call is made and its result checked for
 * null. Nothing is resolved at construction, so each get() pulls values from the providers again
 * and calls the module again.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import belrevia.feature.activity_manager.api.ActivityManagerFeatureApi;
import belrevia.feature.device_accounts.impl.di.DeviceAccountsFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceAccountsModule_ProvideDeviceAccountsFeatureDependenciesFactory implements Factory<DeviceAccountsFeatureDependencies> {
  private final DeviceAccountsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ActivityManagerFeatureApi> activityManagerApiProvider;

  /**
   * Stores the module and providers only. No provider is read here, so a failing binding shows up
   * at the first get(), not at construction.
   */
  public DeviceAccountsModule_ProvideDeviceAccountsFeatureDependenciesFactory(
      DeviceAccountsModule module, Provider<Context> contextProvider,
      Provider<ActivityManagerFeatureApi> activityManagerApiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.activityManagerApiProvider = activityManagerApiProvider;
  }

  @Override
  public DeviceAccountsFeatureDependencies get() {
    return provideWithProviders(module, contextProvider, activityManagerApiProvider);
  }

  public static DeviceAccountsModule_ProvideDeviceAccountsFeatureDependenciesFactory create(
      DeviceAccountsModule module, Provider<Context> contextProvider,
      Provider<ActivityManagerFeatureApi> activityManagerApiProvider) {
    return new DeviceAccountsModule_ProvideDeviceAccountsFeatureDependenciesFactory(module, contextProvider, activityManagerApiProvider);
  }

  public static DeviceAccountsFeatureDependencies provideWithProviders(
      DeviceAccountsModule instance, Provider<Context> contextProvider,
      Provider<ActivityManagerFeatureApi> activityManagerApiProvider) {
    return proxyProvide(instance, contextProvider.get(), activityManagerApiProvider.get());
  }

  public static DeviceAccountsFeatureDependencies proxyProvide(DeviceAccountsModule instance,
      Context context, ActivityManagerFeatureApi activityManagerApi) {
    // If the module method returns null, checkNotNull throws NullPointerException with this
    // message, so callers never receive null.
    return Preconditions.checkNotNull(instance.provideDeviceAccountsFeatureDependencies(context, activityManagerApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
