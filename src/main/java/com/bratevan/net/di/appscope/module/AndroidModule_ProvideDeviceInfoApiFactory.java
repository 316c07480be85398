/*
 * Supplies the CoreDeviceInfoApi by passing a DeviceInfoCoreDependencies bundle to AndroidModule.
 * get resolves the bundle in provideFromProvider. provideDeviceInfoApi then asks the module for
 * the API and rejects null. The bundle can come from the same module's
 * provideDeviceInfoCoreDependencies, which needs only a Context.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.core.device_info.api.CoreDeviceInfoApi;
import belrevia.core.device_info.impl.di.DeviceInfoCoreDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideDeviceInfoApiFactory implements Factory<CoreDeviceInfoApi> {
  private final AndroidModule module;

  /**
   * Not resolved at construction, so building this factory builds no dependencies.
   */
  private final Provider<DeviceInfoCoreDependencies> dependenciesProvider;

  public AndroidModule_ProvideDeviceInfoApiFactory(AndroidModule module,
      Provider<DeviceInfoCoreDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public CoreDeviceInfoApi get() {
    // No API is cached, so every request resolves a bundle and calls the module again.
    return provideFromProvider(module, dependenciesProvider);
  }

  public static AndroidModule_ProvideDeviceInfoApiFactory create(AndroidModule module,
      Provider<DeviceInfoCoreDependencies> dependenciesProvider) {
    return new AndroidModule_ProvideDeviceInfoApiFactory(module, dependenciesProvider);
  }

  public static CoreDeviceInfoApi provideFromProvider(AndroidModule module,
      Provider<DeviceInfoCoreDependencies> dependenciesProvider) {
    // Dependencies are resolved first, so a failure while building them is thrown before the
    // module is called.
    return provideDeviceInfoApi(module, dependenciesProvider.get());
  }

  public static CoreDeviceInfoApi provideDeviceInfoApi(AndroidModule module,
      DeviceInfoCoreDependencies dependencies) {
    // checkNotNull turns a null return into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideDeviceInfoApi(dependencies),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
