/*
 * Wires the device info feature from one DeviceInfoFeatureDependencies object to a single shared
 * DeviceInfoRepository. After Builder.build, initialize creates five Provider adapters, one per
 * getter on the dependencies, and passes them in constructor order to
 * DeviceInfoRepositoryImpl_Factory, which is wrapped in DoubleCheck. On the first
 * getDeviceInfoRepository call DoubleCheck asks the factory for a repository, which calls
 * getContext, getMemberProfileApiServiceV2, getMemberApiService,
 * getServerDrivenAppConfigDataSource and getApplicationCoroutineScope in that order. The result is
 * cached, so a second call returns the same object and asks the dependencies nothing.
 */
package belrevia.feature.device_info.impl.di;

import android.content.Context;

import belrevia.core.network.api.member.MemberApiService;
import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.feature.device_info.api.domain.DeviceInfoRepository;
import belrevia.feature.device_info.impl.data.DeviceInfoRepositoryImpl_Factory;
import belrevia.feature.server_driven_app_config.api.domain.ServerDrivenAppConfigDataSource;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerDeviceInfoFeatureComponent extends DeviceInfoFeatureComponent {
  private belrevia_feature_device_info_impl_di_DeviceInfoFeatureDependencies_context contextProvider;
  private belrevia_feature_device_info_impl_di_DeviceInfoFeatureDependencies_memberProfileApiService memberProfileApiServiceProvider;
  private belrevia_feature_device_info_impl_di_DeviceInfoFeatureDependencies_memberApiService memberApiServiceProvider;
  private belrevia_feature_device_info_impl_di_DeviceInfoFeatureDependencies_serverDrivenAppConfigDataSource serverDrivenAppConfigDataSourceProvider;
  private belrevia_feature_device_info_impl_di_DeviceInfoFeatureDependencies_scope scopeProvider;
  private DeviceInfoRepositoryImpl_Factory deviceInfoRepositoryImplFactory;
  // Raw Provider holding the DoubleCheck wrapper; it is the only field the public getter reads.
  private Provider repositoryProvider;

  private DaggerDeviceInfoFeatureComponent(Builder builderParam) {

    initialize(builderParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builderParam) {
  // Each adapter receives the same dependencies object. Because they keep that object rather than
  // the builder, later changes to the builder do not reach this component.
  this.contextProvider = new belrevia_feature_device_info_impl_di_DeviceInfoFeatureDependencies_context(Builder.getDependencies(builderParam));
  this.memberProfileApiServiceProvider = new belrevia_feature_device_info_impl_di_DeviceInfoFeatureDependencies_memberProfileApiService(Builder.getDependencies(builderParam));
  this.memberApiServiceProvider = new belrevia_feature_device_info_impl_di_DeviceInfoFeatureDependencies_memberApiService(Builder.getDependencies(builderParam));
  this.serverDrivenAppConfigDataSourceProvider = new belrevia_feature_device_info_impl_di_DeviceInfoFeatureDependencies_serverDrivenAppConfigDataSource(Builder.getDependencies(builderParam));
  this.scopeProvider = new belrevia_feature_device_info_impl_di_DeviceInfoFeatureDependencies_scope(Builder.getDependencies(builderParam));
  // Must follow the five adapter assignments, since create takes them by value. The argument order
  // must match the factory's parameter order, or providers of compatible types would be swapped
  // without warning.
  this.repositoryProvider = DoubleCheck.provider(this.deviceInfoRepositoryImplFactory = DeviceInfoRepositoryImpl_Factory.create(contextProvider, memberProfileApiServiceProvider, memberApiServiceProvider, serverDrivenAppConfigDataSourceProvider, scopeProvider));
  }

  @Override
  
  public DeviceInfoRepository getDeviceInfoRepository() {
    // Dependency errors show up here, not at build. A null returned by any of the five getters
    // throws a NullPointerException on the first call. The cast is needed because
    // repositoryProvider is raw.
    return (DeviceInfoRepository) repositoryProvider.get();
  }

  public static final class Builder {
    private DeviceInfoFeatureDependencies dependencies;

    private Builder() {
    }

    /**
     * Package-level access lets initialize read the dependencies without exposing a public getter
     * on the builder.
     */
    static DeviceInfoFeatureDependencies getDependencies(Builder builder) {
      return builder.dependencies;
    }

    public Builder setDependencies(DeviceInfoFeatureDependencies dependencies) {
      // Returns the builder itself so that setDependencies and build can be chained. A null
      // argument throws immediately.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public DeviceInfoFeatureComponent build() {
      // Throws if dependencies were never set, so initialize never hands a null object to the five
      // adapters.
      Preconditions.checkBuilderRequirement(dependencies, DeviceInfoFeatureDependencies.class);
      return new DaggerDeviceInfoFeatureComponent(this);
    }
  }

  private static class belrevia_feature_device_info_impl_di_DeviceInfoFeatureDependencies_context implements Provider<Context> {
    private final DeviceInfoFeatureDependencies dependencies;

    belrevia_feature_device_info_impl_di_DeviceInfoFeatureDependencies_context(DeviceInfoFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Context get() {
      // Every adapter in this class follows the same pattern: read through the shared dependencies
      // object, and throw a NullPointerException with this message if the getter returns null.
      return Preconditions.checkNotNull(dependencies.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class belrevia_feature_device_info_impl_di_DeviceInfoFeatureDependencies_memberProfileApiService implements Provider<MemberProfileApiServiceV2> {
    private final DeviceInfoFeatureDependencies dependencies;

    belrevia_feature_device_info_impl_di_DeviceInfoFeatureDependencies_memberProfileApiService(DeviceInfoFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public MemberProfileApiServiceV2 get() {
      return Preconditions.checkNotNull(dependencies.getMemberProfileApiServiceV2(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class belrevia_feature_device_info_impl_di_DeviceInfoFeatureDependencies_memberApiService implements Provider<MemberApiService> {
    private final DeviceInfoFeatureDependencies dependencies;

    belrevia_feature_device_info_impl_di_DeviceInfoFeatureDependencies_memberApiService(DeviceInfoFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public MemberApiService get() {
      return Preconditions.checkNotNull(dependencies.getMemberApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class belrevia_feature_device_info_impl_di_DeviceInfoFeatureDependencies_serverDrivenAppConfigDataSource implements Provider<ServerDrivenAppConfigDataSource> {
    private final DeviceInfoFeatureDependencies dependencies;

    belrevia_feature_device_info_impl_di_DeviceInfoFeatureDependencies_serverDrivenAppConfigDataSource(DeviceInfoFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ServerDrivenAppConfigDataSource get() {
      return Preconditions.checkNotNull(dependencies.getServerDrivenAppConfigDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class belrevia_feature_device_info_impl_di_DeviceInfoFeatureDependencies_scope implements Provider<ApplicationCoroutineScope> {
    private final DeviceInfoFeatureDependencies dependencies;

    belrevia_feature_device_info_impl_di_DeviceInfoFeatureDependencies_scope(DeviceInfoFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ApplicationCoroutineScope get() {
      // The scope is resolved last, after the other four adapters.
      return Preconditions.checkNotNull(dependencies.getApplicationCoroutineScope(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
