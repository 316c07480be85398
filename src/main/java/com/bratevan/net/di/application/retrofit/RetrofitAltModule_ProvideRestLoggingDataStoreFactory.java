/*
 * Produces RestLoggingDataStore objects for injection from an AppDatabase: get() pulls the
 * database from its provider and passes it, with the held RetrofitAltModule, to the static helper,
 * which calls the module and null-checks the result.
 */
package com.bratevan.net.di.application.retrofit;

import com.bratevan.net.data.database.AppDatabase;
import com.bratevan.net.data.settings.developer.restlogging.RestLoggingDataStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetrofitAltModule_ProvideRestLoggingDataStoreFactory implements Factory<RestLoggingDataStore> {
  private RetrofitAltModule module;

  private Provider<AppDatabase> databaseProvider;

  public RetrofitAltModule_ProvideRestLoggingDataStoreFactory(RetrofitAltModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RestLoggingDataStore get() {
    // Each call reads the database provider and invokes the module anew; no instance is kept.
    return provideRestLoggingDataStore(module, databaseProvider.get());
  }

  public static RestLoggingDataStore provideRestLoggingDataStore(RetrofitAltModule instance,
      AppDatabase database) {
    // A null data store from the module surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRestLoggingDataStore(database));
  }
}
