/*
 * Supplies one LocationDataSource per component, built from a LocationDependencies object passed
 * through the nested Builder. initialize() wraps dependencies.getContext() in a Provider adapter
 * and hands it to LocationDataSourceImpl_Factory. It then wraps that factory in DoubleCheck, so
 * the data source is created on first request and then reused.
 */
package belrevia.feature.location.impl.di;

import android.content.Context;

import belrevia.feature.location.api.domain.LocationDataSource;
import belrevia.feature.location.impl.data.LocationDataSourceImpl_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLocationComponent extends LocationComponent {
  private belrevia_feature_location_impl_di_LocationDependencies_context context;

  private LocationDataSourceImpl_Factory locationDataSourceFactory;

  /**
   * Raw Provider, hence the cast in getLocationDataSource().
   */
  private Provider locationDataSourceProvider;

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.context = new belrevia_feature_location_impl_di_LocationDependencies_context(Builder.getDependencies(builder));
    this.locationDataSourceFactory = LocationDataSourceImpl_Factory.create(context);
    this.locationDataSourceProvider = DoubleCheck.provider(locationDataSourceFactory);
  }

  @Override
  public LocationDataSource getLocationDataSource() {
    // The first call builds the data source, and only then is getContext() read. A null Context
    // therefore surfaces here as NullPointerException, not during build(). Later calls return the
    // same instance.
    return (LocationDataSource) locationDataSourceProvider.get();
  }

  /**
   * The component keeps no reference to the dependencies itself; only the context adapter holds
   * it.
   */
  private DaggerLocationComponent(final Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private LocationDependencies dependencies;

    private Builder() { }

    static LocationDependencies getDependencies(final Builder builder) {
      return builder.dependencies;
    }

    public LocationComponent build() {
      // Throws IllegalStateException if setDependencies() was never called. Each successful call
      // returns a new component with its own data source.
      Preconditions.checkBuilderRequirement(dependencies, LocationDependencies.class);
      return new DaggerLocationComponent(this);
    }

    public Builder setDependencies(final LocationDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }

  /**
   * Calls getContext() on each get() rather than capturing the Context once, and rejects a null
   * result.
   */
  private static class belrevia_feature_location_impl_di_LocationDependencies_context implements Provider<Context> {
    private final LocationDependencies dependencies;

    belrevia_feature_location_impl_di_LocationDependencies_context(final LocationDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(dependencies.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
