/*
 * Wires the device accounts feature from one DeviceAccountsFeatureDependencies object to a single
 * shared AccountsDataSource. After build, initialize wraps the dependencies' getContext and
 * getActivityManagerDataSource in two Provider adapters and feeds both into
 * AccountsDataSourceImpl_Factory. That factory is wrapped in DoubleCheck, so the first
 * getAccountsDataSource call constructs the data source and later calls reuse it. Both adapters
 * share the same dependencies object, which is read from the builder once, during construction.
 */
package belrevia.feature.device_accounts.impl.di;

import android.content.Context;

import belrevia.feature.activity_manager.api.domain.ActivityManagerDataSource;
import belrevia.feature.device_accounts.api.domain.AccountsDataSource;
import belrevia.feature.device_accounts.impl.data.AccountsDataSourceImpl_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerDeviceAccountsFeatureComponent extends DeviceAccountsFeatureComponent {
  private belrevia_feature_device_accounts_impl_di_DeviceAccountsFeatureDependencies_context contextProvider;
  private belrevia_feature_device_accounts_impl_di_DeviceAccountsFeatureDependencies_activityManagerDataSource activityManagerDataSourceProvider;
  private AccountsDataSourceImpl_Factory accountsDataSourceImplFactory;
  private Provider dataSourceProvider;

  private DaggerDeviceAccountsFeatureComponent(Builder builderParam) {

    initialize(builderParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builderParam) {
  this.contextProvider = new belrevia_feature_device_accounts_impl_di_DeviceAccountsFeatureDependencies_context(Builder.getDependencies(builderParam));
  this.activityManagerDataSourceProvider = new belrevia_feature_device_accounts_impl_di_DeviceAccountsFeatureDependencies_activityManagerDataSource(Builder.getDependencies(builderParam));
  // The two adapter fields must be assigned before this line because create receives them as
  // arguments, and reversing the order would pass nulls into the factory.
  this.dataSourceProvider = DoubleCheck.provider(this.accountsDataSourceImplFactory = AccountsDataSourceImpl_Factory.create(contextProvider, activityManagerDataSourceProvider));
  }

  @Override
  
  public AccountsDataSource getAccountsDataSource() {
    // On the first call DoubleCheck runs the factory, which calls getContext then
    // getActivityManagerDataSource. On the second call the same object is returned without
    // touching the dependencies. The cast is needed because the Provider field is raw.
    return (AccountsDataSource) dataSourceProvider.get();
  }

  public static final class Builder {
    private DeviceAccountsFeatureDependencies dependencies;

    private Builder() {
    }

    static DeviceAccountsFeatureDependencies getDependencies(Builder builder) {
      return builder.dependencies;
    }

    public Builder setDependencies(DeviceAccountsFeatureDependencies dependencies) {
      // Rejects a null argument at once, so a missing dependency is reported at the call site
      // rather than later.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public DeviceAccountsFeatureComponent build() {
      // Throws if setDependencies was never called before build.
      Preconditions.checkBuilderRequirement(dependencies, DeviceAccountsFeatureDependencies.class);
      return new DaggerDeviceAccountsFeatureComponent(this);
    }
  }

  private static class belrevia_feature_device_accounts_impl_di_DeviceAccountsFeatureDependencies_context implements Provider<Context> {
    private final DeviceAccountsFeatureDependencies dependencies;

    belrevia_feature_device_accounts_impl_di_DeviceAccountsFeatureDependencies_context(DeviceAccountsFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Context get() {
      // A null Context from the dependencies throws a NullPointerException here, on the first
      // getAccountsDataSource call.
      return Preconditions.checkNotNull(dependencies.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class belrevia_feature_device_accounts_impl_di_DeviceAccountsFeatureDependencies_activityManagerDataSource implements Provider<ActivityManagerDataSource> {
    private final DeviceAccountsFeatureDependencies dependencies;

    belrevia_feature_device_accounts_impl_di_DeviceAccountsFeatureDependencies_activityManagerDataSource(DeviceAccountsFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ActivityManagerDataSource get() {
      // Same null rule as the Context adapter. This one runs second, because the factory resolves
      // its arguments in order.
      return Preconditions.checkNotNull(dependencies.getActivityManagerDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
