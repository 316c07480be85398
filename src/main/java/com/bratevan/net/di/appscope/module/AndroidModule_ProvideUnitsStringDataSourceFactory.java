/*
 * Supplies UnitsStringDataSource objects: get() pulls a ContextHolder from the provider and passes
 * it with the held AndroidModule to the static helper, which calls provideUnitsStringDataSource on
 * the module and null-checks the result. Both the public constructor and create produce a factory;
 * create only forwards its arguments.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.net.ContextHolder;
import com.bratevan.net.data.units.UnitsStringDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AndroidModule_ProvideUnitsStringDataSourceFactory implements Factory<UnitsStringDataSource> {
  private AndroidModule module;

  private Provider<ContextHolder> contextProvider;

  public AndroidModule_ProvideUnitsStringDataSourceFactory(AndroidModule module,
      Provider<ContextHolder> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UnitsStringDataSource get() {
    // No caching: each call goes to the provider and the module anew.
    return provideUnitsStringDataSource(module, contextProvider.get());
  }

  public static AndroidModule_ProvideUnitsStringDataSourceFactory create(AndroidModule module,
      Provider<ContextHolder> contextProvider) {
    return new AndroidModule_ProvideUnitsStringDataSourceFactory(module, contextProvider);
  }

  public static UnitsStringDataSource provideUnitsStringDataSource(AndroidModule instance,
      ContextHolder context) {
    // A null data source from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUnitsStringDataSource(context));
  }
}
