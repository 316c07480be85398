/*
 * Wires the debug logger feature from one DebugLoggerFeatureDependencies object down to a single
 * shared DebugLoggerDataSource. Builder.setDependencies then build hands the dependencies to
 * initialize, which chains a Provider adapter over them into DebugLoggerDataSourceImpl_Factory and
 * wraps that in DoubleCheck. The first getDebugLoggerDataSource call asks the dependencies for the
 * MemberApiService and builds the data source. Every later call returns that same cached object.
 */
package belrevia.feature.debug_logger.impl.di;

import belrevia.core.network.api.member.MemberApiService;
import belrevia.feature.debug_logger.api.domain.DebugLoggerDataSource;
import belrevia.feature.debug_logger.impl.data.DebugLoggerDataSourceImpl_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerDebugLoggerFeatureComponent extends DebugLoggerFeatureComponent {
  private belrevia_feature_debug_logger_impl_di_DebugLoggerFeatureDependencies_debugApiService memberApiServiceProvider;
  private DebugLoggerDataSourceImpl_Factory debugLoggerDataSourceImplFactory;
  private Provider dataSourceProvider;

  private DaggerDebugLoggerFeatureComponent(Builder builderParam) {

    initialize(builderParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builderParam) {
  // Builds from the inside out: the adapter reads the builder's dependencies, the factory is built
  // from the adapter, and DoubleCheck wraps the factory. No service is fetched here, so a null
  // from getMemberApiService surfaces on the first getDebugLoggerDataSource call, not at build
  // time.
  this.dataSourceProvider = DoubleCheck.provider(this.debugLoggerDataSourceImplFactory = DebugLoggerDataSourceImpl_Factory.create(this.memberApiServiceProvider = new belrevia_feature_debug_logger_impl_di_DebugLoggerFeatureDependencies_debugApiService(Builder.getDependencies(builderParam))));
  }

  @Override
  
  public DebugLoggerDataSource getDebugLoggerDataSource() {
    // The cast is needed because dataSourceProvider is a raw Provider.
    return (DebugLoggerDataSource) dataSourceProvider.get();
  }

  public static final class Builder {
    private DebugLoggerFeatureDependencies dependencies;

    private Builder() {
    }

    static DebugLoggerFeatureDependencies getDependencies(Builder builder) {
      return builder.dependencies;
    }

    public Builder setDependencies(DebugLoggerFeatureDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public DebugLoggerFeatureComponent build() {
      // Throws if setDependencies was never called, so initialize never sees a null dependencies
      // object.
      Preconditions.checkBuilderRequirement(dependencies, DebugLoggerFeatureDependencies.class);
      return new DaggerDebugLoggerFeatureComponent(this);
    }
  }

  private static class belrevia_feature_debug_logger_impl_di_DebugLoggerFeatureDependencies_debugApiService implements Provider<MemberApiService> {
    private final DebugLoggerFeatureDependencies dependencies;

    belrevia_feature_debug_logger_impl_di_DebugLoggerFeatureDependencies_debugApiService(DebugLoggerFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public MemberApiService get() {
      // Asks the dependencies object again on each get, but DoubleCheck means this runs at most
      // once per component. A null result throws a NullPointerException with this message.
      return Preconditions.checkNotNull(dependencies.getMemberApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
