/*
 * Wires the push-notifications graph from one dependencies object. The Builder must receive that
 * object before build(). initialize() then chains a Context adapter into the data source factory
 * and memoizes the result, so getPushNotificationsDataSource() returns one data source per
 * component, built on the first request.
 */
package belrevia.feature.push_notifications.impl.di;

import android.content.Context;

import belrevia.feature.push_notifications.api.domain.PushNotificationsDataSource;
import belrevia.feature.push_notifications.impl.data.PushNotificationsDataSourceImpl_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPushNotificationsFeatureComponent extends PushNotificationsFeatureComponent {
  private PushNotificationsDataSourceImpl_Factory dataSourceFactory;

  private ContextSource contextSource;

  private Provider dataSourceProvider;

  private DaggerPushNotificationsFeatureComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // No Context is fetched here. ContextSource asks the dependencies only when the factory runs,
    // which is on the first data source request.
    this.contextSource = new ContextSource(Builder.getDependencies(builder));
    this.dataSourceFactory = PushNotificationsDataSourceImpl_Factory.create(contextSource);
    // DoubleCheck memoizes: the first get() builds the data source and later calls return that
    // same object. If construction throws, the next call tries again.
    this.dataSourceProvider = DoubleCheck.provider(dataSourceFactory);
  }

  @Override
  public PushNotificationsDataSource getPushNotificationsDataSource() {
    // The provider is raw, so its result is cast to the API interface.
    return (PushNotificationsDataSource) dataSourceProvider.get();
  }

  public static final class Builder {
    private PushNotificationsFeatureDependencies dependencies;

    private Builder() {
    }

    public Builder setDependencies(PushNotificationsFeatureDependencies dependencies) {
      // A null argument fails here with a NullPointerException instead of later, in build().
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public PushNotificationsFeatureComponent build() {
      // Throws IllegalStateException if setDependencies was never called, so initialize() never
      // sees null dependencies.
      Preconditions.checkBuilderRequirement(dependencies, PushNotificationsFeatureDependencies.class);
      return new DaggerPushNotificationsFeatureComponent(this);
    }

    static PushNotificationsFeatureDependencies getDependencies(Builder builder) {
      return builder.dependencies;
    }
  }

  private static class ContextSource implements Provider<Context> {
    private final PushNotificationsFeatureDependencies dependencies;

    ContextSource(PushNotificationsFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Context get() {
      // A null Context from the dependencies becomes a NullPointerException with this message
      // before it can reach the data source constructor.
      return Preconditions.checkNotNull(dependencies.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
