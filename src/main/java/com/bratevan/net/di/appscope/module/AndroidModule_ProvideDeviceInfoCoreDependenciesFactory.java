/*
 * Builds the DeviceInfoCoreDependencies bundle from a Context by asking AndroidModule. get passes
 * the Context provider to provideFromProvider, which resolves it.
 * provideDeviceInfoCoreDependencies then calls the module and rejects a null result. The bundle is
 * what AndroidModule_ProvideDeviceInfoApiFactory hands to the module to build the device-info API.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import belrevia.core.device_info.impl.di.DeviceInfoCoreDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideDeviceInfoCoreDependenciesFactory implements Factory<DeviceInfoCoreDependencies> {
  private final AndroidModule module;

  /**
   * The Context is fetched from this provider on each get, not held by the factory.
   */
  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideDeviceInfoCoreDependenciesFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceInfoCoreDependencies get() {
    // Each request builds a new bundle through the module, since the factory keeps no result.
    return provideFromProvider(module, contextProvider);
  }

  public static AndroidModule_ProvideDeviceInfoCoreDependenciesFactory create(
      AndroidModule module, Provider<Context> contextProvider) {
    return new AndroidModule_ProvideDeviceInfoCoreDependenciesFactory(module, contextProvider);
  }

  public static DeviceInfoCoreDependencies provideFromProvider(AndroidModule module,
      Provider<Context> contextProvider) {
    return provideDeviceInfoCoreDependencies(module, contextProvider.get());
  }

  public static DeviceInfoCoreDependencies provideDeviceInfoCoreDependencies(AndroidModule module,
      Context context) {
    // A null from the module makes checkNotNull throw a NullPointerException with this message
    // instead of passing null on.
    return Preconditions.checkNotNull(
        module.provideDeviceInfoCoreDependencies(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
