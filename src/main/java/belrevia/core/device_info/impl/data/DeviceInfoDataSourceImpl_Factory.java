/*
 * Dagger factory for DeviceInfoDataSourceImpl. create wraps a context provider, and each get
 * resolves that provider and builds a new instance through newInstance, so nothing here caches the
 * result. newInstance also builds one from a context directly.
 */
package belrevia.core.device_info.impl.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds DeviceInfoDataSourceImpl from a context.
 */
public final class DeviceInfoDataSourceImpl_Factory implements Factory<DeviceInfoDataSourceImpl> {
  private final Provider<Context> contextProvider;

  public DeviceInfoDataSourceImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceInfoDataSourceImpl get() {
    return newInstance(contextProvider.get());
  }

  public static DeviceInfoDataSourceImpl_Factory create(Provider<Context> contextProvider) {
    return new DeviceInfoDataSourceImpl_Factory(contextProvider);
  }

  public static DeviceInfoDataSourceImpl newInstance(Context context) {
    return new DeviceInfoDataSourceImpl(context);
  }
}
