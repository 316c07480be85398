/*
 * Produces a DeviceAccountsFeatureApi by passing DeviceAccountsFeatureDependencies from its
 * provider to DeviceAccountsModule's provideDeviceAccountsFeatureApi. get reads the module and
 * provider from fields, while provideInstance takes them as arguments; both end in the static
 * provideDeviceAccountsFeatureApi. A null API from the module fails with a NullPointerException.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.feature.device_accounts.api.DeviceAccountsFeatureApi;
import belrevia.feature.device_accounts.impl.di.DeviceAccountsFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceAccountsModule_ProvideDeviceAccountsFeatureApiFactory implements Factory<DeviceAccountsFeatureApi> {
  private final DeviceAccountsModule module;

  /**
   * This is the only input; its provider is queried on each get, not when the factory is created.
   */
  private final Provider<DeviceAccountsFeatureDependencies> deviceAccountsFeatureDependenciesProvider;

  public DeviceAccountsModule_ProvideDeviceAccountsFeatureApiFactory(DeviceAccountsModule module,
      Provider<DeviceAccountsFeatureDependencies> deviceAccountsFeatureDependenciesProvider) {
    this.module = module;
    this.deviceAccountsFeatureDependenciesProvider = deviceAccountsFeatureDependenciesProvider;
  }

  @Override
  public DeviceAccountsFeatureApi get() {
    // An exception from the provider propagates before the module is called, and no API is
    // produced.
    return provideDeviceAccountsFeatureApi(module, deviceAccountsFeatureDependenciesProvider.get());
  }

  public static DeviceAccountsModule_ProvideDeviceAccountsFeatureApiFactory create(
      DeviceAccountsModule module,
      Provider<DeviceAccountsFeatureDependencies> deviceAccountsFeatureDependenciesProvider) {
    return new DeviceAccountsModule_ProvideDeviceAccountsFeatureApiFactory(module, deviceAccountsFeatureDependenciesProvider);
  }

  public static DeviceAccountsFeatureApi provideInstance(
      DeviceAccountsModule instance,
      Provider<DeviceAccountsFeatureDependencies> deviceAccountsFeatureDependenciesProvider) {
    return provideDeviceAccountsFeatureApi(instance, deviceAccountsFeatureDependenciesProvider.get());
  }

  public static DeviceAccountsFeatureApi provideDeviceAccountsFeatureApi(
      DeviceAccountsModule instance,
      DeviceAccountsFeatureDependencies deviceAccountsFeatureDependencies) {
    // Throws a NullPointerException with this message if the module returns null; otherwise
    // returns its result unchanged.
    return Preconditions.checkNotNull(instance.provideDeviceAccountsFeatureApi(deviceAccountsFeatureDependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
