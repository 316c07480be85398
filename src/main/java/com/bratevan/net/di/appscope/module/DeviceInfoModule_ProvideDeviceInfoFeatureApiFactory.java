/*
 * Turns a DeviceInfoFeatureDependencies into the DeviceInfoFeatureApi by calling
 * DeviceInfoModule.provideDeviceInfoFeatureApi. get() delegates to provideWithProviders, which
 * reads the dependencies provider once per call and passes the value to proxyProvide for the
 * module call and null check.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.feature.device_info.api.domain.DeviceInfoFeatureApi;
import belrevia.feature.device_info.impl.di.DeviceInfoFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceInfoModule_ProvideDeviceInfoFeatureApiFactory implements Factory<DeviceInfoFeatureApi> {
  private final DeviceInfoModule module;

  private final Provider<DeviceInfoFeatureDependencies> dependenciesProvider;

  public DeviceInfoModule_ProvideDeviceInfoFeatureApiFactory(DeviceInfoModule module,
      Provider<DeviceInfoFeatureDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public DeviceInfoFeatureApi get() {
    return provideWithProviders(module, dependenciesProvider);
  }

  public static DeviceInfoModule_ProvideDeviceInfoFeatureApiFactory create(DeviceInfoModule module,
      Provider<DeviceInfoFeatureDependencies> dependenciesProvider) {
    return new DeviceInfoModule_ProvideDeviceInfoFeatureApiFactory(module, dependenciesProvider);
  }

  public static DeviceInfoFeatureApi provideWithProviders(DeviceInfoModule instance,
      Provider<DeviceInfoFeatureDependencies> dependenciesProvider) {
    // The provider is read on each call, so whether the same dependencies object comes back
    // depends on how that provider is bound.
    return proxyProvide(instance, dependenciesProvider.get());
  }

  public static DeviceInfoFeatureApi proxyProvide(DeviceInfoModule instance,
      DeviceInfoFeatureDependencies dependencies) {
    // Throws NullPointerException rather than returning null.
    return Preconditions.checkNotNull(instance.provideDeviceInfoFeatureApi(dependencies),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
