/*
 * Builds a component that supplies a DeviceInfoDataSource made from a Context, where the Context
 * comes from a caller-supplied DeviceInfoCoreDependencies. The Builder must receive the
 * dependencies before build(). Construction then wires a ContextProvider into the data source
 * factory and wraps that factory in DoubleCheck. Each component instance therefore creates its
 * data source on the first request and returns that same object afterwards.
 */
package belrevia.core.device_info.impl.di;

import android.content.Context;

import belrevia.core.device_info.api.data.DeviceInfoDataSource;
import belrevia.core.device_info.impl.data.DeviceInfoDataSourceImpl_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDeviceInfoCoreComponent extends DeviceInfoCoreComponent {
  private ContextProvider contextProvider;

  private DeviceInfoDataSourceImpl_Factory dataSourceImplFactory;

  private Provider<DeviceInfoDataSource> deviceInfoDataSourceProvider;

  private DaggerDeviceInfoCoreComponent(Builder builder) {

    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.contextProvider = new ContextProvider(Builder.getDependencies(builder));
    this.dataSourceImplFactory =
        DeviceInfoDataSourceImpl_Factory.create(contextProvider);
    // DoubleCheck memoizes the factory, so repeated getDeviceInfoDataSource calls on this
    // component share one instance; the raw Provider cast only bridges the generic types.
    this.deviceInfoDataSourceProvider =
        DoubleCheck.provider(
            (Provider)
                dataSourceImplFactory
            );
  }

  @Override
  public DeviceInfoDataSource getDeviceInfoDataSource() {
    return deviceInfoDataSourceProvider.get();
  }

  public static final class Builder {
    private DeviceInfoCoreDependencies dependencies;

    private Builder() {
    }

    public Builder deviceInfoCoreDependencies(DeviceInfoCoreDependencies dependencies) {
      // A null dependencies argument is rejected here, at the setter, rather than later at build
      // time.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public DeviceInfoCoreComponent build() {
      // Throws if deviceInfoCoreDependencies was never called, so a component never exists without
      // its Context source.
      Preconditions.checkBuilderRequirement(dependencies, DeviceInfoCoreDependencies.class);
      return new DaggerDeviceInfoCoreComponent(this);
    }

    static DeviceInfoCoreDependencies getDependencies(Builder builder) {
      return builder.dependencies;
    }
  }

  private static class ContextProvider implements Provider<Context> {
    private final DeviceInfoCoreDependencies dependencies;

    ContextProvider(DeviceInfoCoreDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public Context get() {
      // The Context is read from the dependencies on every call, and a null result fails here with
      // this message instead of being passed on.
      return Preconditions.checkNotNull(dependencies.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
