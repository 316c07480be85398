/*
 * Assembles the select-region graph from a SelectRegionDependencies object and a
 * SelectRegionModule. initialize() builds two memoized providers in dependency order: first the
 * regions data source from the geo API service, then the SelectRegionStore from that data source
 * and the dispatchers. getSelectRegionStore() returns the single store this component creates,
 * built lazily on the first call. The two small adapters turn dependency getters into providers
 * that reject null.
 */
package belrevia.feature.regions.impl.presentation.di;

import belrevia.core.network.api.geo.GeoApiService;
import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.regions.api.domain.RegionsDataSource;
import belrevia.feature.regions.api.domain.select_region_store.SelectRegionStore;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSelectRegionComponent extends SelectRegionComponent {
  private GeoApiServiceSource geoApiServiceSource;

  private Provider<RegionsDataSource> regionsDataSourceProvider;

  private DispatchersProviderSource dispatchersProviderSource;

  private Provider<SelectRegionStore> editPropertyStoreProvider;

  private DaggerSelectRegionComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.geoApiServiceSource = new GeoApiServiceSource(Builder.getDependencies(builder));
    // The geo service is requested from the dependencies only when the data source is first built,
    // and DoubleCheck keeps that one RegionsDataSource for the store.
    this.regionsDataSourceProvider = DoubleCheck.provider(SelectRegionModule_ProvideRegionsDataSourceFactory.create(Builder.getModule(builder), geoApiServiceSource));
    this.dispatchersProviderSource = new DispatchersProviderSource(Builder.getDependencies(builder));
    // This must come after the data source provider is assigned, because the store factory
    // captures regionsDataSourceProvider as it stands now. Reordering these lines would hand the
    // factory null.
    this.editPropertyStoreProvider = DoubleCheck.provider(SelectRegionModule_ProvideEditPropertyStoreFactory.create(Builder.getModule(builder), regionsDataSourceProvider, dispatchersProviderSource));
  }

  @Override
  public SelectRegionStore getSelectRegionStore() {
    // Repeated calls return the same store, because the provider is a DoubleCheck.
    return editPropertyStoreProvider.get();
  }

  public static final class Builder {
    private SelectRegionModule module;

    private SelectRegionDependencies dependencies;

    private Builder() {
    }

    public Builder setDependencies(SelectRegionDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public SelectRegionComponent build() {
      // The Builder offers no way to supply a module, so build() creates a default one.
      // getModule() then hands it to both module factories.
      if (module == null) {
        this.module = new SelectRegionModule();
      }
      // Throws IllegalStateException when setDependencies was not called.
      Preconditions.checkBuilderRequirement(dependencies, SelectRegionDependencies.class);
      return new DaggerSelectRegionComponent(this);
    }

    static SelectRegionDependencies getDependencies(Builder builder) {
      return builder.dependencies;
    }

    static SelectRegionModule getModule(Builder builder) {
      return builder.module;
    }
  }

  /**
   * Adapts getGeoApiService() to a Provider. It re-reads the getter on each get() and turns a null
   * result into a NullPointerException.
   */
  private static class GeoApiServiceSource implements Provider<GeoApiService> {
    private final SelectRegionDependencies dependencies;

    GeoApiServiceSource(SelectRegionDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public GeoApiService get() {
      return Preconditions.checkNotNull(dependencies.getGeoApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern as above, for the dispatchers used by the store factory.
   */
  private static class DispatchersProviderSource implements Provider<DispatchersProvider> {
    private final SelectRegionDependencies dependencies;

    DispatchersProviderSource(SelectRegionDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public DispatchersProvider get() {
      return Preconditions.checkNotNull(dependencies.getDispatchersProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
