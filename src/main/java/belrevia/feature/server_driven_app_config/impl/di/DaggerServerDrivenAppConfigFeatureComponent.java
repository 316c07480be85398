/*
 * Assembles the server-driven app config feature from a ServerDrivenAppConfigFeatureDependencies
 * instance and exposes one ServerDrivenAppConfigDataSource. initialize chains three providers: an
 * adapter that reads AppConfigApiService from the dependencies, a factory that builds the data
 * source from it, and a DoubleCheck wrapper. Because of that wrapper, nothing is read from the
 * dependencies until the first getDataSource call. Later calls on the same component return the
 * same data source.
 */
package belrevia.feature.server_driven_app_config.impl.di;

import belrevia.core.network.api.app_config.AppConfigApiService;
import belrevia.feature.server_driven_app_config.api.domain.ServerDrivenAppConfigDataSource;
import belrevia.feature.server_driven_app_config.impl.data.ServerDrivenAppConfigDataSourceImpl_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerServerDrivenAppConfigFeatureComponent extends ServerDrivenAppConfigFeatureComponent {
  private belrevia_feature_server_driven_app_config_impl_di_ServerDrivenAppConfigFeatureDependencies_appConfigApiService appConfigApiServiceProvider;

  private ServerDrivenAppConfigDataSourceImpl_Factory serverDrivenAppConfigDataSourceImplProvider;

  private Provider<? extends ServerDrivenAppConfigDataSource> bindServerDrivenAppConfigDataSourceProvider;

  private DaggerServerDrivenAppConfigFeatureComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appConfigApiServiceProvider = new belrevia_feature_server_driven_app_config_impl_di_ServerDrivenAppConfigFeatureDependencies_appConfigApiService(builder.dependencies);
    this.serverDrivenAppConfigDataSourceImplProvider = ServerDrivenAppConfigDataSourceImpl_Factory.create(appConfigApiServiceProvider);
    // Order matters: each provider is built from the one assigned just before it, so reordering
    // these assignments would capture a null.
    this.bindServerDrivenAppConfigDataSourceProvider = DoubleCheck.provider(serverDrivenAppConfigDataSourceImplProvider);
  }

  @Override
  public ServerDrivenAppConfigDataSource getDataSource() {
    // The first call creates and stores the data source; later calls return that stored object.
    return bindServerDrivenAppConfigDataSourceProvider.get();
  }

  public static final class Builder {
    private ServerDrivenAppConfigFeatureDependencies dependencies;

    private Builder() {
    }

    public Builder setDependencies(ServerDrivenAppConfigFeatureDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public ServerDrivenAppConfigFeatureComponent build() {
      // Building without setDependencies throws IllegalStateException naming
      // ServerDrivenAppConfigFeatureDependencies.
      Preconditions.checkBuilderRequirement(dependencies, ServerDrivenAppConfigFeatureDependencies.class);
      return new DaggerServerDrivenAppConfigFeatureComponent(this);
    }
  }

  private static class belrevia_feature_server_driven_app_config_impl_di_ServerDrivenAppConfigFeatureDependencies_appConfigApiService implements Provider<AppConfigApiService> {
    private final ServerDrivenAppConfigFeatureDependencies component;

    belrevia_feature_server_driven_app_config_impl_di_ServerDrivenAppConfigFeatureDependencies_appConfigApiService(
        ServerDrivenAppConfigFeatureDependencies component) {
      this.component = component;
    }

    @Override
    public AppConfigApiService get() {
      // A null API service from the dependencies throws NullPointerException with this message
      // when the data source is first built.
      return Preconditions.checkNotNull(component.getAppConfigApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
