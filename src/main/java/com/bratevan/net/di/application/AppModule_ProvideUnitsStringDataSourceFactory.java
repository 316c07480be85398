/*
 * Dagger factory for UnitsStringDataSource that takes a ContextHolder from its provider and
 * returns AppModule.provideUnitsStringDataSource(holder), rejecting null with NullPointerException
 * via checkNotNullFromProvides. create() wraps the constructor, and each get() calls both the
 * provider and the module method again.
 */
package com.bratevan.net.di.application;

import com.bratevan.net.ContextHolder;
import com.bratevan.net.data.units.UnitsStringDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class AppModule_ProvideUnitsStringDataSourceFactory implements Factory<UnitsStringDataSource> {
  private AppModule module;

  private Provider holderProvider;

  public AppModule_ProvideUnitsStringDataSourceFactory(AppModule module,
      Provider<ContextHolder> holderProvider) {
    this.module = module;
    this.holderProvider = holderProvider;
  }

  public static AppModule_ProvideUnitsStringDataSourceFactory create(AppModule module,
      Provider<ContextHolder> holderProvider) {
    return new AppModule_ProvideUnitsStringDataSourceFactory(module, holderProvider);
  }

  /**
   * Static, so the module instance must be passed in; a null instance fails with
   * NullPointerException before the null check on the result is reached.
   */
  public static UnitsStringDataSource proxyProvideUnitsStringDataSource(AppModule instance,
      ContextHolder holder) {
    return Preconditions.checkNotNullFromProvides(instance.provideUnitsStringDataSource( holder));

  }

  @Override
  public UnitsStringDataSource get() {
    return proxyProvideUnitsStringDataSource(module, (ContextHolder)holderProvider.get())

    ;
  }
}
