/*
 * Dagger factory for the module method that creates the RegionsDataSource. get() resolves the
 * GeoApiService from its provider, passes it to the module, and checks that the result is not
 * null. Without a caching wrapper, each get() would call the module again.
 */
package belrevia.feature.regions.impl.presentation.di;

import belrevia.core.network.api.geo.GeoApiService;
import belrevia.feature.regions.api.domain.RegionsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectRegionModule_ProvideRegionsDataSourceFactory implements Factory<RegionsDataSource> {
  private final SelectRegionModule module;

  private final Provider<GeoApiService> geoApiServiceProvider;

  public SelectRegionModule_ProvideRegionsDataSourceFactory(SelectRegionModule module,
      Provider<GeoApiService> geoApiServiceProvider) {
    this.module = module;
    this.geoApiServiceProvider = geoApiServiceProvider;
  }

  @Override
  public RegionsDataSource get() {
    return proxyProvideRegionsDataSource(module, geoApiServiceProvider);
  }

  public static SelectRegionModule_ProvideRegionsDataSourceFactory create(SelectRegionModule module,
      Provider<GeoApiService> geoApiServiceProvider) {
    return new SelectRegionModule_ProvideRegionsDataSourceFactory(module, geoApiServiceProvider);
  }

  public static RegionsDataSource proxyProvideRegionsDataSource(SelectRegionModule instance,
      Provider<GeoApiService> geoApiServiceProvider) {
    // The service is fetched only now, so the component's adapter reads it from the dependencies
    // at build time.
    return provideRegionsDataSource(instance, geoApiServiceProvider.get());
  }

  public static RegionsDataSource provideRegionsDataSource(SelectRegionModule instance,
      GeoApiService geoApiService) {
    // A null from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRegionsDataSource(geoApiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
