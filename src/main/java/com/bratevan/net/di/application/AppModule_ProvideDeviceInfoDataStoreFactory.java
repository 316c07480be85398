/*
 * Supplies a DeviceInfoDataStore to the dependency graph by asking AppModule to build one from a
 * Context. Calls run from get to provideFromProvider, which resolves the Context provider. That
 * value goes to provideDeviceInfoDataStore, which delegates to the module and refuses a null
 * result.
 */
package com.bratevan.net.di.application;

import android.content.Context;

import com.bratevan.net.data.deviceinfo.DeviceInfoDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDeviceInfoDataStoreFactory implements Factory<DeviceInfoDataStore> {
  private final AppModule module;

  /**
   * The provider is asked for the Context only when a store is requested, not when the factory is
   * built.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideDeviceInfoDataStoreFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceInfoDataStore get() {
    // Nothing is cached here, so each call resolves the Context again and asks the module again.
    return provideFromProvider(module, contextProvider);
  }

  public static AppModule_ProvideDeviceInfoDataStoreFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideDeviceInfoDataStoreFactory(module, contextProvider);
  }

  public static DeviceInfoDataStore provideFromProvider(AppModule module,
      Provider<Context> contextProvider) {
    return provideDeviceInfoDataStore(module, contextProvider.get());
  }

  public static DeviceInfoDataStore provideDeviceInfoDataStore(AppModule module,
      Context context) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // rather than passing null to dependents.
    return Preconditions.checkNotNull(
        module.provideDeviceInfoDataStore(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
