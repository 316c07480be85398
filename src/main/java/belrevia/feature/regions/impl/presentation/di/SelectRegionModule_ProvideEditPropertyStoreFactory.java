/*
 * Dagger factory for the module method that creates the SelectRegionStore. get() goes through
 * proxyProvideEditPropertyStore, which resolves the data source and the dispatchers from their
 * providers. provideEditPropertyStore then calls the module and rejects a null result. The factory
 * itself caches nothing; in the component it sits inside DoubleCheck, so the module method runs
 * once there.
 */
package belrevia.feature.regions.impl.presentation.di;

import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.regions.api.domain.RegionsDataSource;
import belrevia.feature.regions.api.domain.select_region_store.SelectRegionStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectRegionModule_ProvideEditPropertyStoreFactory implements Factory<SelectRegionStore> {
  private final SelectRegionModule module;

  private final Provider<RegionsDataSource> dataSourceProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public SelectRegionModule_ProvideEditPropertyStoreFactory(SelectRegionModule module,
      Provider<RegionsDataSource> dataSourceProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SelectRegionStore get() {
    return proxyProvideEditPropertyStore(module, dataSourceProvider, dispatchersProvider);
  }

  public static SelectRegionModule_ProvideEditPropertyStoreFactory create(
      SelectRegionModule module, Provider<RegionsDataSource> dataSourceProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new SelectRegionModule_ProvideEditPropertyStoreFactory(module, dataSourceProvider, dispatchersProvider);
  }

  public static SelectRegionStore proxyProvideEditPropertyStore(SelectRegionModule instance,
      Provider<RegionsDataSource> dataSourceProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    // Both providers are resolved on every call, data source first. With the component's memoized
    // data source provider, those calls share one RegionsDataSource.
    return provideEditPropertyStore(instance, dataSourceProvider.get(), dispatchersProvider.get());
  }

  public static SelectRegionStore provideEditPropertyStore(SelectRegionModule instance,
      RegionsDataSource dataSource, DispatchersProvider dispatchersProvider) {
    // If the module returns null, this throws a NullPointerException, so callers of get() never
    // receive null.
    return Preconditions.checkNotNull(instance.provideSelectRegionStore(dataSource, dispatchersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
