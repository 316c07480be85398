/*
 * Supplies UnitsStringDataSource by passing a ContextHolder to
 * ProfileModule.provideUnitsStringDataSource. The ContextHolder is resolved when get runs, and
 * provideChecked rejects a null module result with NullPointerException. The factory stores no
 * instance; the component wraps it in DoubleCheck and shares its ContextHolder adapter with the
 * string-resources factory.
 */
package com.bratevan.net.di.featuresscope.profile;

import com.bratevan.net.ContextHolder;
import com.bratevan.net.data.units.UnitsStringDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvideUnitsStringDataSourceFactory implements Factory<UnitsStringDataSource> {
  private final ProfileModule module;

  private final Provider<ContextHolder> contextHolderProvider;

  public ProfileModule_ProvideUnitsStringDataSourceFactory(ProfileModule module,
      Provider<ContextHolder> contextHolderProvider) {
    this.module = module;
    this.contextHolderProvider = contextHolderProvider;
  }

  public static ProfileModule_ProvideUnitsStringDataSourceFactory create(ProfileModule module,
      Provider<ContextHolder> contextHolderProvider) {
    return new ProfileModule_ProvideUnitsStringDataSourceFactory(module, contextHolderProvider);
  }

  public static UnitsStringDataSource provideWithProvider(ProfileModule module,
      Provider<ContextHolder> contextHolderProvider) {
    // Resolves the ContextHolder at call time, so the factory can be created before the holder is
    // available.
    return provideChecked(module, contextHolderProvider.get());
  }

  public static UnitsStringDataSource provideChecked(ProfileModule module,
      ContextHolder contextHolder) {
    return Preconditions.checkNotNull(module.provideUnitsStringDataSource(contextHolder), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UnitsStringDataSource get() {
    return provideWithProvider(module, contextHolderProvider);
  }
}
